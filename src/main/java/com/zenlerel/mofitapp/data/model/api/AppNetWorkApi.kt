/*
 * Lazily obtains one AppService client from NetworkApi on first access, under a synchronized lock,
 * and shares it with every caller.
 */
package com.zenlerel.mofitapp.data.model.api

import com.zenlerel.common.model.api.NetworkApi

/**
 * 网络请求实例
 */
val apiService: AppService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(AppService::class.java, "https://api.backend.example:9091/api/")
}
