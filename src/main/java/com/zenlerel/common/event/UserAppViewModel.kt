/*
 * Shares the current user's info as observable state: callers push new info, initUserInfo seeds it
 * once from CommonSpUtils, and loginOut clears stored data and then posts null to observers.
 */
package com.zenlerel.common.event

import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mvvmcore.livedata.UnPeekLiveData
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

/**
 * 描述 : Shared ViewModel to observe user info.
 */
class UserAppViewModel : BaseViewModel() {

    var userinfo = UnPeekLiveData<UserInfo>()
    var updateTrainList = UnPeekLiveData<Boolean>()

    fun updateUserInfo(info: UserInfo?) {
        info?.let {
            userinfo.postValue(it)
        }
    }

    fun loginOut() {
        CommonSpUtils.loginOut()
        userinfo.postValue(null)
    }

    fun initUserInfo() {
        // Seeds only while empty, but postValue lands later on the main thread, so value still
        // reads null until then.
        if (userinfo.value == null)
            userinfo.postValue(CommonSpUtils.userInfo)
    }
}
