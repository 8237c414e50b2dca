/*
 * Lazily builds the shared CommonService client from NetworkApi, once across all threads.
 */
package com.zenlerel.common.model.api

import kotlin.LazyThreadSafetyMode

val commonService by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(CommonService::class.java,"https://api.fitapp.example:9091/api/")
}
