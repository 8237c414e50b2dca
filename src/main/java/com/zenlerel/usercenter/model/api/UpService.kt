/*
 * Retrofit endpoint that posts a caller-built request body as a direct file upload and gets back a
 * list of uploaded-picture results.
 */
package com.zenlerel.usercenter.model.api

import com.zenlerel.common.model.bean.AppUpResponse
import com.zenlerel.usercenter.model.bean.UploadPicResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface  UpService {

    @POST("UpFileDirect")
    suspend fun upLoadMultiMediaFile(@Body file: RequestBody): AppUpResponse<ArrayList<UploadPicResponse>>
}
