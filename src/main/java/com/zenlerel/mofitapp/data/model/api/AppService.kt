package com.zenlerel.mofitapp.data.model.api

import com.zenlerel.common.model.bean.AppEmptyResponse
import com.zenlerel.common.model.bean.AppNonCheckResponse
import com.zenlerel.common.model.bean.AppResponse
import com.zenlerel.common.model.bean.BannerBean
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.ext.sharedpreferences.getSpValue
import com.zenlerel.mofitapp.data.model.bean.EmsConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.TotalTrainResponse
import com.zenlerel.mofitapp.data.model.bean.TrainResultCommitEntity
import com.zenlerel.mofitapp.data.model.bean.TrainResultCommitEntitys
import com.zenlerel.mofitapp.data.model.bean.TrainResultResponseEntity
import com.zenlerel.mofitapp.data.model.bean.UpLoadApkBean
import com.zenlerel.mofitapp.data.model.bean.UpLoadApkEntity

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 描述：接口设计服务
 */
interface AppService {

    /**
     * 获取Banner
     */
    @GET("banner/bannerList/{plat_form}")
    suspend fun getBanner(
        @Path("plat_form") plat_form: Int = 2,
    ): AppResponse<List<BannerBean>>

    /**
     * 获取本地服务器ems预设配置
     */
    @GET("compex/getConfigList/{userId}")
    suspend fun getEmsPreList(@Path("userId") userId: String = appContext.getSpValue("user_id",""
    )):
    AppResponse<ArrayList<EmsPreConfigResponse>>

    /**
     * 获取官方Ems配置列表
     */
    @GET("users/{id}/emsconfigV1")
    suspend fun getEmsConfigList(
        @Path("id") id: String = CommonSpUtils.getUserId(),
        @Query("id") queryId: String = CommonSpUtils.getUserId(),
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
        @Query("devType") devType: Int = 0
    ): AppResponse<EmsConfigResponse>

    /**
     * 获取本地Ems配置列表
     */
    @GET("users/{id}/emsconfigV1")
    suspend fun getEmsList(
        @Path("id") id: String = CommonSpUtils.getUserId(),
        @Query("id") queryId: String = CommonSpUtils.getUserId(),
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
        @Query("devType") devType: Int = 0
    ): AppNonCheckResponse<EmsConfigResponse>

    /**
     * 绑定设备
     */
    @POST("bluetooth-save")
    suspend fun bindDevice(@Body map: HashMap<String, String>): AppEmptyResponse

    /**
     * 添加自定义训练
     */
    @POST("compex/add-compex")
    suspend fun addCompex(@Body map: HashMap<String, String>): AppEmptyResponse

    /**
     * 获取总训练记录
     */
    @POST("statistical")
    suspend fun getTotalTrain(@Body map: HashMap<String, Any>): AppResponse<TotalTrainResponse>

    /**
     * 提交单次的训练记录
     */
    @POST("statistical/user-train-compex-activity")
    suspend fun commitRecord(@Body trainResultCommitEntity: TrainResultCommitEntity):
            AppResponse<TrainResultResponseEntity>

    /**
     * 提交所有训练记录
     */
    @POST("statistical/user-train-compex-many-activity")
    suspend fun commitRecords(@Body trainResultCommitEntity: TrainResultCommitEntitys):
            AppResponse<String>


    /**
     * 获取版本更新信息
     */
    @GET("platform_system_param_type")
    suspend fun getVersionUpDate(@Query("type") type: Int = 3): AppResponse<UpLoadApkEntity>

    /**
     * 检查更新信息
     */
    @GET("platform_system_param")
    suspend fun checkUpdate(): AppResponse<UpLoadApkBean>


}
