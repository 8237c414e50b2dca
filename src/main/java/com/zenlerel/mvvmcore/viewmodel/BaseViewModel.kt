/*
 * Gives each ViewModel lazily created UnPeekLiveData channels. A screen observes them to show or
 * close a loading dialog and to show toasts. A small holder carries loading, error and data state
 * together.
 */
package com.zenlerel.mvvmcore.viewmodel

import androidx.lifecycle.ViewModel
import com.zenlerel.mvvmcore.livedata.UnPeekLiveData

/**
 * ViewModel 基类：通过 loadingChange / toastChange 通知界面显示加载框和吐司
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    val toastChange: UiToastChange by lazy { UiToastChange() }

    /**
     * These are inner classes, so each instance belongs to one ViewModel and is created only on
     * first access to loadingChange or toastChange.
     */
    inner class UiLoadingChange {
        //显示加载框，值为提示文字
        val showDialog by lazy { UnPeekLiveData<String>() }

        //关闭加载框
        val dismissDialog by lazy { UnPeekLiveData<Boolean>() }
    }

    inner class UiToastChange {
        val showToast by lazy { UnPeekLiveData<String>() }
    }

    open class BaseUiModel<T>(
        var showLoading: Boolean = false,
        var showError: String? = null,
        var showSuccess: T? = null
    )

    /**
     * Arguments are reordered here: getUiStatus takes data before errorMsg, but the BaseUiModel
     * constructor takes the error text before the data.
     */
    fun <T> getUiStatus(isLoading: Boolean = false, data: T? = null, errorMsg: String? = null): BaseUiModel<T> =
        BaseUiModel(isLoading, errorMsg, data)
}
