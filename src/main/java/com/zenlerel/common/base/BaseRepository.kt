/*
 * Turns network calls into ResultState values or success and error callbacks. apiCall just runs
 * the request, executeResponse maps an AppResponse to Success or Error, and the callback form of
 * safeApiCall sends a BaseResponse through executeResponse1. Any non-successful code there becomes
 * an AppException, and every failure reaches the error callback through ExceptionHandle. No state
 * is kept between calls.
 */
package com.zenlerel.common.base

import com.zenlerel.common.model.bean.AppResponse
import com.zenlerel.ktx.ext.loge
import com.zenlerel.mvvmcore.network.AppException
import com.zenlerel.mvvmcore.network.BaseResponse
import com.zenlerel.mvvmcore.network.ExceptionHandle
import com.zenlerel.mvvmcore.state.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class BaseRepository {


    /**
     * 直接执行请求并返回结果
     */
    suspend fun <T> apiCall(call: suspend () -> AppResponse<T>): AppResponse<T> {
        return call.invoke()
    }


    /**
     * 执行请求，出现异常时返回错误状态
     */
    suspend fun <T> safeApiCall(call: suspend () -> ResultState<T>, errorMessage: String): ResultState<T> {
        return try {
            call()
        } catch (e: Exception) {
            // The caught exception itself is passed to the handler. The errorMessage parameter is
            // never read.
            ResultState.Error(ExceptionHandle.handleException(e))
        }
    }

    /**
     * 过滤服务器结果，发现结果不是成功态时返回错误状态
     */
    suspend fun <T> executeResponse(response: AppResponse<T>,
                                    successBlock: (suspend CoroutineScope.() -> Unit)? = null,
                                    errorBlock: (suspend CoroutineScope.() -> Unit)? = null)
    : ResultState<T> = coroutineScope {
        when {
            // successBlock runs before Success is built, so if it throws, the exception leaves
            // coroutineScope and nothing is returned.
            response.isSuccessful -> {
                successBlock?.let { it() }
                ResultState.Success(response.data)
            }
            else -> {
                errorBlock?.let { it() }
                // The server message fills both message arguments of AppException.
                ResultState.Error(AppException(response.responseCode, response.responseMsg, response.responseMsg))
            }
        }
    }
    /**
     * 过滤请求结果，其他全抛异常
     * @param block 请求体方法
     * @param success 成功回调
     * @param error 失败回调
     */
    suspend fun <T> safeApiCall(
        block: suspend () -> BaseResponse<T>,
        success: (T) -> Unit,
        error: (AppException) -> Unit = {}
    ) {
        // The outer runCatching catches failures of block itself; the inner one catches the
        // AppException from executeResponse1 and anything success throws, so both reach error.
        runCatching {
            //请求体
            block()
        }.onSuccess {
            //成功回调
            runCatching {
                //校验请求结果码是否正确，不正确会抛出异常走下面的onFailure
                executeResponse1(it) { t -> success(t) }
            }.onFailure { e ->
                //打印错误消息
                e.message?.loge("AbcFit")
                //失败回调
                error(ExceptionHandle.handleException(e))
            }
        }.onFailure {
            //失败回调
            error(ExceptionHandle.handleException(it))
        }
    }

    /**
     * 结果成功时把数据交给回调，否则抛出异常
     */
    suspend fun <T> executeResponse1(
        response: BaseResponse<T>,
        success: suspend CoroutineScope.(T) -> Unit
    ) {
        // coroutineScope gives success its CoroutineScope receiver and waits for any coroutines it
        // launches before returning.
        coroutineScope {
            if (response.isSuccessful) {
                success(response.responseData)
            } else {
                throw AppException(response.responseCode, response.responseMsg, response.responseMsg)
            }
        }
    }



}
