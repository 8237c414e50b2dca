/*
 * Declares the user-center REST calls as suspending Retrofit methods. They cover training-record
 * queries, reading and updating a profile, requesting an SMS login code, third-party login and SMS
 * verification. Every result comes wrapped in AppResponse.
 */
package com.zenlerel.usercenter.model.api

import com.zenlerel.common.model.bean.AppListResponse
import com.zenlerel.common.model.bean.AppResponse
import com.zenlerel.common.model.bean.EmptyResponse
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.usercenter.model.bean.RegisterResponse
import com.zenlerel.usercenter.model.bean.ThirdLoginResponse
import com.zenlerel.usercenter.model.bean.TrainRecordResponse
import com.zenlerel.usercenter.model.bean.UserInfoRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserService {

    /**
     * Every entry the caller puts in the map becomes a query parameter.
     */
    @GET("statistical/user-train-activity")
    suspend fun getTrainRecords(@QueryMap map: HashMap<String, Any>): AppResponse<AppListResponse<TrainRecordResponse>>

    /**
     * The default id is read from stored preferences at each call, so calling without an id
     * targets the currently stored user.
     */
    @GET("users/{id}")
    suspend fun getUserInfo(@Path("id") userId: String = CommonSpUtils.getUserId()): AppResponse<UserInfo>

    @PUT("users/{id}")
    suspend fun upDateUserInfo(@Path("id") userId: String = CommonSpUtils.getUserId(),
                               @Body userInfo: UserInfoRequest): AppResponse<UserInfo>

    @GET("internal/userlogin/sms")
    suspend fun sendLoginCode(@Query("phone")phone: String, @Query("tType")tType: Int, @Query("unionId")unionId: String? = null): AppResponse<EmptyResponse>

    @POST("internal/userlogin/third_login")
    suspend fun loginByThird(@Body map: HashMap<String, String>): AppResponse<ThirdLoginResponse>

    @POST("users/smsverify")
    suspend fun smsVerify(@Body map: HashMap<String, String>): AppResponse<RegisterResponse>
}
