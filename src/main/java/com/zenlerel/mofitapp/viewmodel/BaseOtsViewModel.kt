/*
 * Checks a connected device's firmware against the server's latest version and offers an update at
 * most once per view model instance. checkUp turns the device name prefix into a type code and
 * requests version info through requestApi. It caches each response in emsRunUpdateInfoBean. Only
 * on the first response does it post to updateState, and only if versionCode is newer than the
 * device version and both apkURL and cmac128 are present. Subclasses call checkUp, and observers
 * watch updateState.
 */
package com.zenlerel.mofitapp.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlerel.mofitapp.data.model.api.getApiService
import com.zenlerel.mofitapp.data.model.bean.UpLoadApkEntity
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

open class BaseOtsViewModel : BaseViewModel() {

    private var isHaveShowOta: Boolean = false
    private val _updateState = MutableLiveData<UpLoadApkEntity>()
    val updateState: LiveData<UpLoadApkEntity>
        get() = _updateState

    var emsRunUpdateInfoBean: UpLoadApkEntity? = null

    /**
     * 当前连接的设备的类型
     */
    var currentDeviceType:Int=0

    /**
     * 当前连接的设备名称
     */
    var currentDeviceName:String?=null

    /**
     * 已经重试连接的次数
     */
    var retryCount:Int=0

    /**
     * 检查升级
     * @param deviceName 设备名称
     * @param deviceVersion
     */
    protected fun checkUp(deviceName: String?, deviceVersion: String?) {
        // Without both a name and a version there is nothing to compare, so no request is made.
        if (TextUtils.isEmpty(deviceVersion) || TextUtils.isEmpty(deviceName)) {
            return
        }

        requestApi(
            { getApiService().getVersionUpDate(getType(deviceName!!)) },
            {
                emsRunUpdateInfoBean = it
                // The flag is set before the comparison, so a later response is never posted even
                // when the first one was not newer.
                if (!isHaveShowOta) {
                    isHaveShowOta = true
                    if (compareVersion(it.versionCode, deviceVersion) > 0
                        && !TextUtils.isEmpty(it.apkURL) && !TextUtils.isEmpty(it.cmac128)
                    ) {
                        _updateState.postValue(it)
                    }
                }
            }
        )
    }

    /**
     * 比较两个版本号
     * @return 0：相同，>0：version1 比 version2 高，<0：version1 比 version2 低
     */
    private fun compareVersion(version1: String?, version2: String?): Int {
        // 非空判断
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            // An empty version counts as older, so a response without versionCode never triggers
            // an update.
            return -1
        }
        val s1: Array<String> =
            version1!!.split("\\.".toRegex()).toTypedArray()

        // Single-digit parts are padded, so "1.2.10" becomes ["01","02","10"] and compares by
        // length, then text.
        for (i in s1.indices) {
            if (s1[i].length == 1) {
                s1[i] = "0" + s1[i]
            }
        }

        val s2: Array<String> =
            version2!!.split("\\.".toRegex()).toTypedArray()
        for (i in s2.indices) {
            if (s2[i].length == 1) {
                s2[i] = "0" + s2[i]
            }
        }

        // 比较版本号操作
        val size = kotlin.math.min(s1.size, s2.size)
        var diff = 0
        for (i in 0 until size) {
            // A longer part is the larger number, so "100" beats "99" before any text comparison.
            diff = s1[i].length - s2[i].length
            if (diff != 0) {
                break
            }
            diff = s1[i].compareTo(s2[i])
            if (diff != 0) {
                break
            }
        }
        // When all shared parts match, the longer list wins, so "1.2" against "1.2.0" gives -1.
        diff = if (diff != 0) diff else s1.size - s2.size
        return diff
    }

    /**
     * Turns the device name prefix into the type code sent to getVersionUpDate; unmatched names
     * give 0.
     */
    private fun getType(deviceName: String): Int {
        return when {
            deviceName.startsWith("B_FFF1") || deviceName.startsWith("B_FFF2") -> 5
            deviceName.startsWith("B_FF11") || deviceName.startsWith("B_FF12") -> 4
            deviceName.startsWith("M_F") -> 3
            else -> 0
        }
    }

    private fun retryConnect(){
        retryCount++
    }
}
