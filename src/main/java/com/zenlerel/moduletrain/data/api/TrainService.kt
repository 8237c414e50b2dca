/*
 * Declares the training endpoints as suspend functions, so they must be called from a coroutine,
 * and each result comes back wrapped in AppResponse. The user-train path takes several verbs: GET
 * lists plans using a free-form query map, POST binds a template and returns the new ids, DELETE
 * removes one entry, and PUT on its status subpath changes that entry's state. Template detail and
 * single-plan detail both decode into CourseDetailResponse.
 */
package com.zenlerel.moduletrain.data.api

import com.zenlerel.common.model.bean.AppEmptyResponse
import com.zenlerel.common.model.bean.AppListResponse
import com.zenlerel.common.model.bean.AppResponse
import com.zenlerel.common.model.bean.EmptyResponse
import com.zenlerel.moduletrain.data.model.BindTrainPlanBody
import com.zenlerel.moduletrain.data.model.CourseBindResponse
import com.zenlerel.moduletrain.data.model.CourseDetailResponse
import com.zenlerel.moduletrain.data.model.CourseListResponse
import com.zenlerel.moduletrain.data.model.RecommendCourse
import com.zenlerel.moduletrain.data.model.UpDateTrainRequest

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths are relative, so they resolve under the base URL given in TrainNetWorkApi; a leading slash
 * would drop its api/ segment. getUserOncePlanDetail sends its two id arguments both as a path
 * segment and as a userTrainId query parameter. QueryMap values are of type Any and are sent as
 * their string form.
 */
interface TrainService {
    /**
     * 获取课程列表
     */
    @GET("training-systems/user-train")
    suspend fun getTrainPlanList(@QueryMap map: HashMap<String, Any>): AppResponse<AppListResponse<CourseListResponse>>

    /**
     * 获取推荐栏目
     */
    @GET("recommend_column")
    suspend fun getRecommendColumn(@QueryMap map: HashMap<String, Any>): AppResponse<AppListResponse<RecommendCourse>>

    /**
     * 获取课程模板详情
     */
    @GET("training-systems/train-template/{tempTrainId}/{userId}/detail")
    suspend fun getPlanTemplateDetail(
        @Path("tempTrainId") tempTrainId: String,
        @Path("userId") userId: String
    ): AppResponse<CourseDetailResponse>

    /**
     * 训练模板绑定
     */
    @POST("training-systems/user-train")
    suspend fun bingUserTrainTemplate(
        @Body trainTemplateId: BindTrainPlanBody
    ): AppResponse<CourseBindResponse>

    /**
     * 移除用户训练
     */
    @DELETE("training-systems/user-train/{userTrainId}")
    suspend fun deleteUserTrain(@Path("userTrainId") userTrainId: String): AppResponse<AppEmptyResponse>

    /**
     * 获取用户单次计划详情
     */

    @GET("training-systems/user-train/{userTrainId}")
    suspend fun getUserOncePlanDetail(
        @Path("userTrainId") userTrainId: String,
        @Query("userTrainId") id: String
    ): AppResponse<CourseDetailResponse>

    /**
     * 修改计划状态
     */
    @PUT("training-systems/user-train/{userTrainId}/status")
    suspend fun upDataUserPlanStatus(
        @Path("userTrainId") userTrainId: String,
        @Body body: UpDateTrainRequest
    ): AppResponse<EmptyResponse>
}
