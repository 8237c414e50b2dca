/*
 * Interceptor that reads the token again on every request, so a login or logout takes effect on
 * the next call without rebuilding the client.
 */
package com.zenlerel.common.model.api

import com.zenlerel.common.utils.CommonSpUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored login token to every request as "Authorization: Bearer <jwt>"; requests made
 * before login (empty token) go out without it.
 */
class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = CommonSpUtils.getToken()
        val request = chain.request()
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        // header replaces any Authorization value the request already carried.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
