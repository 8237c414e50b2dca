/*
 * Lazily builds one Retrofit service for user calls and one for uploads through the shared network
 * API, each with its own base URL.
 */
package com.zenlerel.usercenter.model.api

import com.zenlerel.common.model.api.NetworkApi

/**
 * The SYNCHRONIZED lazy makes concurrent first accesses share one instance.
 */
val apiService: UserService  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        UserService::class.java,
        "https://app.fitness.example:9091/api/"
    )
}

val upAipService: UpService  by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        UpService::class.java,
        "https://app.fitness.example/admin/misc/"
    )
}

// getApiService() would clash with apiService's JVM getter
@JvmName("userApiService")
fun getApiService(): UserService = apiService
