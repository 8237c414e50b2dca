/*
 * Builds Retrofit service proxies that parse JSON with Gson, over an OkHttp client with basic
 * request logging and a five-second connect timeout. Each getService call creates a new client,
 * and the subclass's handleBuilder adds its settings after the logging interceptor.
 */
package com.zenlerel.common.model.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 描述：Retrofit公共请求类，实现自定义Retrofit只需继承这个类
 */
abstract class BaseRetrofitClient {
    companion object {
        private const val TIME_OUT = 5
    }

    private fun getClient(): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // Only the connect timeout is set here; read and write timeouts stay at OkHttp defaults
        // unless handleBuilder changes them.
        builder.addInterceptor(interceptor).connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        //处理添加builder请求参数
        handleBuilder(builder)
        return builder.build()
    }

    /**
     * 公开的api，通过传入的Service的Class对象和baseUrl来获得对应Service的实例
     */
    fun <S> getService(
        serviceClass: Class<S>,
        baseUrl: String
    ): S        //api的base url
     {
        return Retrofit.Builder().client(getClient()).addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl).build()
            .create(serviceClass)
    }

    /**
     * 给子类实现，以添加更多的请求参数
     */
    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)
}
