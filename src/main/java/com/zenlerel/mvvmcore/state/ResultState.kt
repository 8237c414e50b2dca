/*
 * Extension functions that turn a finished request into a ResultState and store it as the LiveData
 * value, so observers get one success or error state. Because they assign value rather than
 * posting, callers must be on the main thread.
 */
package com.zenlerel.mvvmcore.state

import androidx.lifecycle.MutableLiveData

import com.zenlerel.mvvmcore.network.AppException
import com.zenlerel.mvvmcore.network.BaseResponse
import com.zenlerel.mvvmcore.network.ExceptionHandle

/**
 * The success check comes from BaseResponse itself; on failure the response code and message are
 * wrapped in AppException.
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
//判断数据是否请求成功
    value = (if (result.isSuccessful) {
        //请求成功，返回接口数据
        ResultState.onAppSuccess(result.responseData)
    } else {
        //服务器请求出错
        ResultState.onAppError(AppException(result.responseCode, result.responseMsg))
    })
}

/**
 * 描述　:解析Result数据类型
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    // Used when the data is already unwrapped, so it always reports success.
    value = (ResultState.onAppSuccess(result))
}

/**
 * 描述　:网络请求异常的统一处理
 */
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    // ExceptionHandle maps the raw throwable to an AppException before it becomes an error state.
    value = (ResultState.onAppError(ExceptionHandle.handleException(e)))
}
