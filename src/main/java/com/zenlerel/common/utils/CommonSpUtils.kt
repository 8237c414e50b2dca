/*
 * Wraps SharedPreferences access behind named getters and setters for mode ids, the first-launch
 * flag, version text, bound devices, training times and login data. Each call goes through
 * getSpValue or putSpValue with appContext, so nothing is cached in this object. The last bound
 * device is kept as one "name,mac" string that getLastBindDevice splits and getLastBindName and
 * getLastBindMac pick apart.
 */
package com.zenlerel.common.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.Constants.KEY_JWT_TOKEN
import com.zenlerel.common.utils.Constants.KEY_JWT_TOKEN_EXP
import com.zenlerel.common.utils.Constants.KEY_USER_ID
import com.zenlerel.common.utils.Constants.KEY_USER_INFO
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.ext.sharedpreferences.getSpValue
import com.zenlerel.ktx.ext.sharedpreferences.putSpValue

object CommonSpUtils {

    private const val KEY_BIND_LAST_DEVICE = "last_bind_device"  //上次绑定的
    private const val KEY_BIND_DEVICE_MAC = "bind_device_mac" //绑定的mac集合

    private const val KEY_LAST_MODE = "last_mode_id"
    private const val SP_LAST_EMS_VERSION = "last_ems_version"
    private const val KEY_FIRST_OPEN = "isFirstOpen"

    /**
     * Only the bound-MAC list is stored under this preferences name; every other key in this
     * object is accessed without a name argument.
     */
    private const val SP_NAME_DEVICE = "sp.bind.device"

    // Property forms of the getters below, for the callers that read them as properties.
    val userId: String @JvmName("userIdProperty") get() = getUserId()
    val userInfo: UserInfo? @JvmName("userInfoProperty") get() = getUserInfo()
    val token: String @JvmName("tokenProperty") get() = getToken()
    val tokenExp: Long @JvmName("tokenExpProperty") get() = getTokenExp()
    val bindEmsName: String @JvmName("bindEmsNameProperty") get() = getBindEmsName()
    val lastEmsVersion: String @JvmName("lastEmsVersionProperty") get() = getLastEmsVersion()


    fun getLastWfm(devType: Int): Int {
        // One key per device type, e.g. devType 3 reads "last_mode_id_3"; 0 is returned when
        // nothing was saved.
        return getSpValue(appContext, "${KEY_LAST_MODE}_$devType", 0)
    }

    fun saveLastModeId(devType: Int, wfm: Int) {
        putSpValue(appContext, "${KEY_LAST_MODE}_$devType", wfm)
    }

    fun getIsFirstOpen(): Boolean {
        return getSpValue(appContext, KEY_FIRST_OPEN, true)
    }

    fun setIsFirstOpen(isFirst: Boolean) {
        putSpValue(appContext, KEY_FIRST_OPEN, isFirst)
    }

    fun getLastEmsVersion(): String {
        return getSpValue(appContext, SP_LAST_EMS_VERSION, "0.0.0")
    }

    fun setLastEmsVersion(version: String) {
        putSpValue(appContext, SP_LAST_EMS_VERSION, version)
    }

    /**
     * 记录绑定的设备
     * @return 返回mac列表有该设备，返回false 没有返回true
     */
    fun setBindDevice(name: String, mac: String): Boolean {
        // The last-device entry is overwritten even when the MAC is already in the list and false
        // is returned.
        putSpValue(appContext, KEY_BIND_LAST_DEVICE, "$name,$mac")
        val builder = StringBuilder(getSpValue(appContext, KEY_BIND_DEVICE_MAC, "", SP_NAME_DEVICE))
        if (builder.contains(mac)) {
            return false
        }
        // Each MAC is followed by a comma, so after the first append the stored text always ends
        // with one.
        builder.append(mac).append(",")
        putSpValue(appContext, KEY_BIND_DEVICE_MAC, builder.toString(), SP_NAME_DEVICE)
        return true
    }

    /**
     * 保存上次绑定的设备 (已经绑定的)
     */
    fun saveLastBindDevice(mac: String, name: String) {
        // The name is stored first even though mac is the first parameter, which is the order
        // getLastBindName and getLastBindMac expect.
        putSpValue(appContext, KEY_BIND_LAST_DEVICE, "$name,$mac")
    }

    /**
     * 获取上次绑定的设备
     */
    fun getLastBindDevice(): List<String>? {
        val sequence = getSpValue(appContext, KEY_BIND_LAST_DEVICE, "")
        if (TextUtils.isEmpty(sequence)) {
            return null
        } else {
            // E.g. "Pad,A1" gives ["Pad", "A1"]; a name containing a comma yields more than two
            // parts, which the two getters below reject.
            return sequence.split(",")
        }
    }

    /**
     * 保存上次开始训练时间
     */
    fun saveLastTrainTime(deviceName: String, times: Long) {
        // The key is the prefix joined directly to the device name, e.g. "last_start_timePad";
        // getLastTrainTime reads the same key and returns 0 when it is absent.
        putSpValue(appContext, "last_start_time" + deviceName, times)
    }

    /**
     * 获取上一次开始的训练时间
     */
    fun getLastTrainTime(deviceName: String): Long {
        return getSpValue(appContext, "last_start_time" + deviceName, 0L)
    }

    fun getLastBindName(list: List<String>): String? {
        if (list.size == 2) {
            return list[0]
        } else {
            return null
        }
    }

    fun getLastBindMac(list: List<String>): String? {
        if (list.size == 2) {
            return list[1]
        } else {
            return null
        }
    }

    fun getBindDeviceList(): List<String> {
        val sequence = getSpValue(appContext, KEY_BIND_DEVICE_MAC, "", SP_NAME_DEVICE)
        // Because of the trailing comma, "A1,B2," splits to ["A1", "B2", ""], and an empty store
        // gives [""], never an empty list.
        return sequence.split(",")
    }

    fun getBindEmsName():String{
        // Returns "" when no device was saved or the saved value does not split into exactly two
        // parts.
        val lastDevice = getLastBindDevice()
        var name = ""
        if(lastDevice != null){
            getLastBindName(lastDevice)?.let {
                name = it
            }
        }
        return name
    }

    /**********************************登录 信息保存*******************************************************/

    /**
     * 获取 UserId
     */
    fun getUserId(): String {
        return getSpValue(appContext, KEY_USER_ID, "123")
    }


    fun saveUserInfo(userInfo: UserInfo) {
        putSpValue(appContext, KEY_USER_INFO, Gson().toJson(userInfo))
    }

    fun getUserInfo(): UserInfo? {
        val json = getSpValue(appContext, KEY_USER_INFO, "")
        // An empty string, as written by loginOut, means no user is saved and null is returned.
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, UserInfo::class.java)
        } else {
            return null;
        }
    }


    /**
     * 获取 Token
     */
    fun getToken(): String {
        return getSpValue(appContext, KEY_JWT_TOKEN, "")
    }

    fun getTokenExp(): Long {
        return getSpValue(appContext, KEY_JWT_TOKEN_EXP, 0L)
    }

    /**
     * 登录时保存 Token ，和ID
     */
    fun saveToken(jwt: String, userId: String, expireTime: Long) {
        putSpValue(appContext, KEY_JWT_TOKEN, jwt)
        putSpValue(appContext, KEY_USER_ID, userId)
        putSpValue(appContext, KEY_JWT_TOKEN_EXP, expireTime)
    }

    /**
     * Writes empty strings and 0 rather than removing keys; the last bound device, mode ids, train
     * times, version and first-open flag are left untouched.
     */
    fun loginOut() {
        putSpValue(appContext, KEY_JWT_TOKEN, "")
        putSpValue(appContext, KEY_USER_ID, "")
        putSpValue(appContext, KEY_JWT_TOKEN_EXP, 0L)
        putSpValue(appContext, KEY_USER_INFO, "")
        putSpValue(appContext, KEY_BIND_DEVICE_MAC, "", SP_NAME_DEVICE)
    }


}
