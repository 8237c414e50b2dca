/*
 * Configures the network layer's OkHttp and Retrofit builders by overriding BaseNetworkApi, and
 * exposes one lazily created singleton. The HTTP client gets a disk cache, cookies persisted in
 * SharedPreferences, three interceptors and 15-second timeouts. Retrofit gets a Gson converter
 * that drops ObjectBox relation fields.
 */
package com.zenlerel.common.model.api

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.ext.logi
import com.zenlerel.mvvmcore.network.BaseNetworkApi

import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE: NetworkApi by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Created on first use, so appContext must be ready by the time a client is built.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }


    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        logi("setHttpClientBuilder","devlog")
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // The cache size is 1024*1024*10 = 10,485,760 bytes (10 MiB), stored under the app's cache
        // directory.
        builder.cache(Cache(File(appContext.cacheDir,"cxk_cache"),1024*1024*10))
        builder.cookieJar(cookieJar)
        // Interceptors run in the order added, so the logger added last sees each request after
        // HeadInterceptor and ServerHost have handled it.
        builder.addInterceptor(HeadInterceptor())
        builder.addInterceptor(ServerHost)
        builder.addInterceptor(interceptor)
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15,TimeUnit.SECONDS)
        builder.writeTimeout(15,TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setExclusionStrategies(object : ExclusionStrategy {
                        //过滤掉实体中 ToOne / ToMany 类型的字段
                        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                            // Any field of type ToOne or ToMany is skipped in both serialization
                            // and parsing, so relation wrappers never reach the JSON.
                            return ToOne::class.java == clazz || ToMany::class.java == clazz
                        }

                        override fun shouldSkipField(f: FieldAttributes?): Boolean {
                            return false
                        }

                    }).create()
            )
        )
        return builder
    }



}
