/*
 * getVmClazz finds a ViewModel class through the generic superclass chain. requestNoCheck runs a
 * suspend call in viewModelScope, optionally shows and hides the loading dialog, and turns any
 * failure into an AppException for the error handler. requestApi builds on it and also checks the
 * response's success flag before handing on the data. executeResponse applies the same check but
 * returns a ResultState.
 */
package com.zenlerel.mvvmcore.ext

import androidx.lifecycle.viewModelScope
import com.zenlerel.mvvmcore.network.AppException
import com.zenlerel.mvvmcore.network.BaseResponse
import com.zenlerel.mvvmcore.network.ExceptionHandle
import com.zenlerel.mvvmcore.state.ResultState
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * 取泛型父类的第一个类型参数（ViewModel 的 Class）
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type = obj.javaClass.genericSuperclass
    // Walks up the superclasses until one has generic arguments whose first is a concrete class.
    // Example: for A extending B<MyVm, X>, the loop stops at B and returns MyVm. With no such
    // ancestor, the walk reaches a null superclass and the cast throws.
    while (type !is ParameterizedType || type.actualTypeArguments[0] !is Class<*>) {
        type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
    }
    return type.actualTypeArguments[0] as VM
}

/**
 * 在 viewModelScope 中请求并校验结果：成功把数据交给 success，失败/异常交给 error
 */
fun <T> BaseViewModel.requestApi(
    request: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = requestNoCheck(request, { response ->
    //isSuccessful 只调用一次（code -1 时它会发出重新登录事件）
    if (response.isSuccessful) {
        success(response.responseData)
    } else {
        error(AppException(response.responseCode, response.responseMsg, response.responseMsg))
    }
}, error, isShowDialog, loadingMessage)

fun <T> BaseViewModel.requestApi(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onException: (AppException) -> Unit = {},
    showLoading: Boolean = false
): Job = requestApi(request = block, success = onSuccess, error = onException, isShowDialog = showLoading)

/**
 * 不校验结果码的请求：原始响应交给 success，异常交给 onException
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    onException: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    // The dialog is dismissed after the call whether it succeeded or failed.
    if (showLoading) loadingChange.showDialog.postValue(loadingMessage)
    val result = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    if (showLoading) loadingChange.dismissDialog.postValue(false)
    result.onSuccess {
        // An exception thrown by success itself also reaches onException, converted the same way.
        try {
            success(it)
        } catch (e: Exception) {
            onException(ExceptionHandle.handleException(e))
        }
    }.onFailure { onException(ExceptionHandle.handleException(it)) }
}

/**
 * 把响应转成 ResultState
 */
fun <T> BaseResponse<T>.executeResponse(): ResultState<T> =
    if (isSuccessful) {
        ResultState.onAppSuccess(responseData)
    } else {
        ResultState.onAppError(AppException(responseCode, responseMsg, responseMsg))
    }
