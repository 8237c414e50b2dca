/*
 * A two-case result type. Error is a ResultState<Nothing>, so one instance fits any
 * ResultState<T>. The companion factories return the base type, which helps type inference.
 */
package com.zenlerel.mvvmcore.state

import com.zenlerel.mvvmcore.network.AppException

/**
 * 请求结果：成功带数据，失败带 AppException
 */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()

    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }
}
