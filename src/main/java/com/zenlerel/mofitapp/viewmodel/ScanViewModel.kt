/*
 * Loads banner data from the API service and exposes it as read-only LiveData. A screen calls
 * getBannerData and observes bannerDataState to get the list.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.model.bean.BannerBean
import com.zenlerel.mofitapp.data.model.api.getApiService
import com.zenlerel.mvvmcore.ext.requestNoCheck
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class ScanViewModel : BaseViewModel() {

    private val _bannerDataUiState = MutableLiveData<List<BannerBean>>()
    val bannerDataState: LiveData<List<BannerBean>> get() = _bannerDataUiState

    fun getBannerData() {
        requestNoCheck({
            getApiService().getBanner()
        }, {
            // Only a response whose code is 0 is posted. Any other code leaves the last posted
            // list unchanged.
            if (it.code == 0) {
                _bannerDataUiState.postValue(it.data)
            }
        }
        )
    }

}
