/*
 * Builds a ChoosePresetModeViewModel tied to the given parent view model, so it can read device
 * status and control training.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChooseModeViewModelFactory(private val parentViewModel: ActivityEmsControlFreeViewModel): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws a RuntimeException.
        if (!modelClass.isAssignableFrom(ChoosePresetModeViewModel::class.java)) {
            throw RuntimeException("unknown class :" + modelClass.name)
        }

        @Suppress("UNCHECKED_CAST")
        return ChoosePresetModeViewModel(parentViewModel) as T
    }
}
