/*
 * Loads the current user's info into data once init is called. A successful result is also saved
 * to local storage, and a failed request falls back to the stored copy.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.zenlerel.usercenter.model.api.getApiService

class MainViewModel:BaseViewModel() {
    private var _mData =  MutableLiveData<UserInfo>()
    val data : LiveData<UserInfo> get() = _mData

    fun init() {
        getUserInfo()
    }

    private fun getUserInfo() {
        requestApi({
            getApiService().getUserInfo()
        },{
            // This uses value, unlike the postValue on the error path, so this callback must run
            // on the main thread.
            _mData.value = it
            CommonSpUtils.saveUserInfo(it)
        },{
            // fall back to the locally stored user info
            _mData.postValue(CommonSpUtils.getUserInfo())
        })
    }
}
