/*
 * Fetches the current user from the server for the personal-centre page, publishes it through data
 * and saves a copy to local storage.
 */
package com.zenlerel.usercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.zenlerel.usercenter.model.api.apiService

/**
 * 个人中心的数据展示
 */
class MeViewModel : BaseViewModel() {
    private var _mData = MutableLiveData<UserInfo>()
    val data: LiveData<UserInfo> get() = _mData
    fun getUserInfo() {
        requestApi({
            apiService.getUserInfo()
        }, {
            // value is set directly instead of posted, so observers get it at once.
            this._mData.value = it
            CommonSpUtils.saveUserInfo(it)
        }, isShowDialog = true)

    }
}
