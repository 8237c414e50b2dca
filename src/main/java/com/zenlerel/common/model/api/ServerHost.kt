/*
 * redirect is the single rule, used by intercept for OkHttp requests and by url for plain strings.
 * The property is read on every call, so setting or clearing it takes effect on the next request.
 */
package com.zenlerel.common.model.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Where the backend is. The code names its servers by *.example hosts (API, upload, update check,
 * web pages, media). When the system property "mofit.server" holds a base URL (for instance
 * http://127.0.0.1:8090, the stand-in server in stubs/server), every such URL goes to that scheme,
 * host and port, path unchanged; unset, every URL stays as written. Added to the OkHttp client
 * as an interceptor; [url] serves the URLs that do not pass through OkHttp.
 */
object ServerHost : Interceptor {
    const val PROPERTY = "mofit.server"

    private fun redirect(url: HttpUrl): HttpUrl {
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull()
        // A missing or unparsable property leaves every URL alone, and only the host suffix
        // decides.
        if (server == null || !url.host.endsWith(".example")) return url
        // When the property names no port, HttpUrl reports its scheme's default port, and that
        // port is used.
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }

    @JvmStatic
    fun url(url: String): String {
        // Strings that are not http or https URLs are returned unchanged.
        val parsed = url.toHttpUrlOrNull() ?: return url
        val redirected = redirect(parsed)
        // redirect returns the same object when nothing changes, so the identity check hands back
        // the caller's exact original string.
        return if (redirected === parsed) url else redirected.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val redirected = redirect(request.url)
        // Rebuilds the request only when the URL changed.
        return chain.proceed(if (redirected === request.url) request else request.newBuilder().url(redirected).build())
    }
}
