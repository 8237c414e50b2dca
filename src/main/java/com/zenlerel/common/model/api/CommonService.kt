/*
 * Declares a POST call whose string map body Gson sends as a JSON object.
 */
package com.zenlerel.common.model.api

import com.zenlerel.common.model.bean.AppEmptyResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface CommonService {

    @POST("bluetooth-save")
    suspend fun bindDevice(@Body map:HashMap<String,String>):AppEmptyResponse
}
