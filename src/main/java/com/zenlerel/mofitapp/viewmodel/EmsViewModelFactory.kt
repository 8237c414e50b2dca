/*
 * Builds the EMS control view models so that each receives the shared control view model and the
 * parent free-control view model through its constructor. create tests the requested class against
 * the known types in order and returns the first match, cast to T. Any other class raises a
 * RuntimeException.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel

/**
 * @Describe ems模式控制实例工厂类
 */
class EmsViewModelFactory(val emsViewModel: BaseEmsControlViewModel,private val parentViewModel: ActivityEmsControlFreeViewModel):ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when{
            // A branch also matches when the requested class is a supertype of the listed one, so
            // the order of the branches decides which view model such a request gets.
            modelClass.isAssignableFrom(CompexStageAndLoopControlViewModel::class.java) -> {
                 CompexStageAndLoopControlViewModel(emsViewModel,parentViewModel)

            }
            modelClass.isAssignableFrom(CompexLoopControlViewModel::class.java) -> {
                 CompexLoopControlViewModel(emsViewModel,parentViewModel)

            }
            modelClass.isAssignableFrom(CompexStageControlViewModel::class.java) -> {
                 CompexStageControlViewModel(emsViewModel,parentViewModel)

            }
            modelClass.isAssignableFrom(ControlNanoViewModel::class.java) -> {
                 ControlNanoViewModel(emsViewModel,parentViewModel)
            }
            modelClass.isAssignableFrom(ControlWholeBodyViewModel::class.java) -> {
                 ControlWholeBodyViewModel(emsViewModel,parentViewModel)
            }
            modelClass.isAssignableFrom(ControlMiniViewModel::class.java) -> {
                 ControlMiniViewModel(emsViewModel,parentViewModel)
            }
            else -> {
                // Reached when the requested class is neither a listed type nor a supertype of
                // one.
                throw RuntimeException("unknown class :${modelClass.name}")
            }
        } as T
    }
}
