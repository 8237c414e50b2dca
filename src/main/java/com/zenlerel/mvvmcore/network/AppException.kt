/*
 * Carries a numeric code and user-facing text for a failed request; errorMsg falls back to an
 * empty string when error is null.
 */
package com.zenlerel.mvvmcore.network

/**
 * 统一的请求异常：errCode 为服务器返回码或本地错误码，errorMsg 为展示给用户的文字
 */
class AppException(
    val errCode: Int,
    error: String?,
    val errorLog: String? = "",
    throwable: Throwable? = null
) : Exception(error, throwable) {
    val errorMsg: String = error ?: ""
}
