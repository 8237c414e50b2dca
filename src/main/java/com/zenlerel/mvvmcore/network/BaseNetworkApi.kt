/*
 * Builds a Retrofit service proxy for a given base URL. A subclass customizes the OkHttp client
 * builder and the Retrofit builder before each is built.
 */
package com.zenlerel.mvvmcore.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit 服务工厂：子类配置 OkHttp 与 Retrofit 的构建器
 */
abstract class BaseNetworkApi {

    /**
     * Every call builds a new OkHttpClient and Retrofit instance, so both hooks run again for each
     * service created.
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(setHttpClientBuilder(OkHttpClient.Builder()).build())
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
