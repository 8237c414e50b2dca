/*
 * Retrofit client singleton whose OkHttp builder hook leaves the builder unchanged.
 */
package com.zenlerel.usercenter.model.api

import com.zenlerel.common.model.api.BaseRetrofitClient
import okhttp3.OkHttpClient

object UserRetrofitClient: BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {

    }
}
