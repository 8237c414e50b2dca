/*
 * Creates the shared TrainService client once, lazily and under a lock, and exposes it to Java as
 * trainServiceApi.
 */
package com.zenlerel.moduletrain.data.api

import com.zenlerel.common.model.api.NetworkApi

val trainService: TrainService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(TrainService::class.java, "https://api.train-backend.example:9091/api/")
}

@JvmName("trainServiceApi")
fun getTrainService() = trainService
