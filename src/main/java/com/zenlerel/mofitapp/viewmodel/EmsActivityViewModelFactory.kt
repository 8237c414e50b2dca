/*
 * A ViewModelProvider factory that builds only ActivityEmsControlFreeViewModel, giving it the
 * shared emsViewModel. Requesting any other class throws a RuntimeException that names it.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel

/**
 * 创建Ems控制主页面viewModel的工厂
 * @property emsViewModel BaseEmsControlViewModel
 */
class EmsActivityViewModelFactory(val emsViewModel: BaseEmsControlViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ActivityEmsControlFreeViewModel::class.java)) {
            // The isAssignableFrom check above is what makes this unchecked cast hold.
            return ActivityEmsControlFreeViewModel(emsViewModel) as T
        } else {
            throw RuntimeException("unknown class :${modelClass.name}")
        }
    }

}
