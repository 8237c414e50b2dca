/*
 * Turns any Throwable raised while making a request into an AppException. It picks a local code
 * from 1000 to 1005 and a matching Chinese message, keeps the original message as errorLog, and
 * keeps the throwable as the cause.
 */
package com.zenlerel.mvvmcore.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * 把请求过程中的异常转成带提示文字的 AppException
 */
object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val HTTP_ERROR = 1003
    const val SSL_ERROR = 1004
    const val TIMEOUT_ERROR = 1005

    fun handleException(e: Throwable?): AppException {
        val log = e?.message
        // Types are checked in order, and the first match wins. An existing AppException is
        // returned as is, so handling it twice changes nothing. A null e matches no type check, so
        // it ends in UNKNOWN with a null log. HTTP text includes the status, so a 404 becomes
        // 网络错误(404).
        return when (e) {
            is AppException -> e
            is HttpException -> AppException(HTTP_ERROR, "网络错误(${e.code()})", log, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
                AppException(PARSE_ERROR, "解析错误，请稍后再试", log, e)
            is ConnectException, is UnknownHostException -> AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", log, e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", log, e)
            is SSLException -> AppException(SSL_ERROR, "证书出错，请稍后再试", log, e)
            else -> AppException(UNKNOWN, "未知错误，请稍后再试", log, e)
        }
    }
}
