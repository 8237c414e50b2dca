/*
 * Drives a login screen that supports SMS-code login and third-party login. initData can seed a
 * third-party identity from the bundle, and loginThird can do the same. Either way, tType and
 * unionId are stored and then sent with later sendCode and loginByCode requests. Both login paths
 * end in loginSuc. loginSuc stores the token from the JWT and calls getUserInfo, which fills
 * profile gaps from thirdLoginResponse, saves any bound device and posts the result to
 * uiLoginStatus. The protocol flag isChecked gates loginByCode and is set through updateChecked or
 * bindMobilePhone.
 */
package com.zenlerel.usercenter.viewmodel

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.ext.getVersionName
import com.zenlerel.ktx.ext.sharedpreferences.putSpValue
import com.zenlerel.libumeng.model.BaseInfo
import com.zenlerel.libumeng.utils.UmengUtils
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.ext.requestNoCheck
import com.zenlerel.mvvmcore.utils.StringUtils
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.model.api.apiService
import com.zenlerel.usercenter.model.bean.ThirdLoginResponse

class LoginViewModel : BaseViewModel() {
    /**
     * 是否同意协议
     */
    private var isChecked: Boolean = false

    /**
     * Stays 0 until initData or loginThird sets it, and is sent with sendLoginCode and smsVerify.
     */
    private var tType = 0//第三方类型
    private var unionId: String? = null
    /**
     * Only initData sets this; getUserInfo reads it to fill empty profile fields, while loginThird
     * leaves it untouched.
     */
    private var thirdLoginResponse: ThirdLoginResponse? = null

    /**
     * 是否提示同意协议
     */
    val observableDialogTip: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * 控制验证码输入框的焦点
     */
    val uiCodeFocus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 登录状态
     */
    val uiLoginStatus: MutableLiveData<UserInfo> = MutableLiveData()

    /**
     * 获取验证码按钮
     */
    val smsStatus: ObservableField<String> =
        ObservableField("获取验证码")

    /**
     * 用户账号
     */
    val userName: ObservableField<String> = ObservableField<String>("")

    /**
     * 验证码
     */
    val verificationCode: ObservableField<String> = ObservableField<String>("")

    /**
     * 短信验证码是否可用
     */
    val smsEnableStatus: ObservableField<Boolean> = ObservableField<Boolean>(true)

    /**
     * 第三方登录结果
     */
    val uiThirdLogin: MutableLiveData<ThirdLoginResponse> = MutableLiveData()

    /**
     * If the bundle is null or has no "ThirdLoginResponse" entry, all three fields keep their
     * current values.
     */
    fun initData(bundle: Bundle?) {
        val thirdLoginResponse = bundle?.getParcelable<ThirdLoginResponse>(
            "ThirdLoginResponse"
        )
        if (thirdLoginResponse != null) {
            tType = thirdLoginResponse.tType
            unionId = thirdLoginResponse.unionId
            this.thirdLoginResponse = thirdLoginResponse
        }
    }

    /**
     * Counts down 60 seconds with a 1-second tick. onTick shows whole seconds left, so 59999 ms
     * becomes "59秒后重新获取". sendCode disables the button before calling start, and onFinish enables
     * it again.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            smsStatus.set((millisUntilFinished / 1000).toString() + "秒后重新获取")
        }

        override fun onFinish() {
            smsEnableStatus.set(true)
            smsStatus.set("获取验证码")
        }
    }

    fun sendCode() {
        // Checks for an empty value first, then checks that it is numeric; the length is not
        // checked.
        if (TextUtils.isEmpty(userName.get())) {
            toastChange.showToast.postValue("手机号不能为空")
        } else {
            if (StringUtils.isNumeric(userName.get())) {
                // Focus moves to the code field as soon as the request starts, whether or not the
                // request later succeeds.
                uiCodeFocus.postValue(true)
                requestApi({
                    apiService.sendLoginCode(userName.get() ?: "", tType, unionId)
                }, {
                    toastChange.showToast.postValue(appContext.getString(R.string.code_has_sent))
                    // The button is disabled only after the server accepts the request; on an
                    // exception it stays enabled and no countdown runs.
                    smsEnableStatus.set(false)
                    countDownTimer.start()
                }, onException = {
                    toastChange.showToast.postValue(it.errorMsg)
                }, showLoading = true)
            } else {
                toastChange.showToast.postValue("手机号不正确")
            }
        }
    }

    fun loginByCode() { //账号登陆
        // If the protocol has not been accepted, the view is asked to show the agreement prompt
        // and nothing is sent.
        if (!isChecked) {
            observableDialogTip.postValue(true)
        } else {
            if (TextUtils.isEmpty(userName.get())) {
                toastChange.showToast.postValue("手机号不能为空")
            } else {
                if (!StringUtils.isNumeric(userName.get())) {
                    toastChange.showToast.postValue("手机号不正确")
                } else {
                    if (TextUtils.isEmpty(verificationCode.get())) {
                        toastChange.showToast.postValue("验证码不能为空")
                    } else {
                        // This dialog is dismissed later, by loginSuc on its failure paths or by
                        // getUserInfo when it finishes.
                        loadingChange.showDialog.postValue("登录中...")

                        requestNoCheck({
                            val parms = HashMap<String, String>()
                            parms["phone"] = userName.get() ?: ""
                            parms["sms"] = verificationCode.get() ?: ""
                            parms["channel"] = "android-c"
                            parms["version"] = appContext.getVersionName()
                            // Uses the current time in milliseconds, so each attempt sends a
                            // different key.
                            parms["uniqueKey"] = System.currentTimeMillis().toString()
                            parms["tType"] = tType.toString()
                            apiService.smsVerify(parms)
                        }, {
                            // Login succeeds only when both the envelope code and data.status are
                            // 0; otherwise the server's error text is shown.
                            if (it.code == 0 && it.data.status == 0) {
                                loginSuc(it.data.jwt)
                            } else {
                                toastChange.showToast.postValue(it.error)
                            }
                        }, onException = {
                            CommonSpUtils.saveToken("", "", 0)
                            toastChange.showToast.postValue(it.errorMsg)
                        })
                    }
                }
            }
        }
    }

    fun loginThird(type: Int, info: BaseInfo?) {
        if (info != null) {
            val params = HashMap<String, String>()
            params["city"] = info.city
            params["privilege"] = info.province
            params["headImgURL"] = info.iconurl
            params["nickname"] = info.name
            // Only an exact "女" maps to 2; any other value, including an empty one, maps to 1.
            val sex = if ("女".contentEquals(info.gender)) 2 else 1
            params["sex"] = sex.toString()
            params["tType"] = type.toString()
            params["unionId"] = info.uid
            // The third-party uid serves as both unionId and uniqueKey.
            params["uniqueKey"] = info.uid
            params["channel"] = "android-c"
            params["version"] = appContext.getVersionName()
            // These are stored before the request runs, so a later phone binding through sendCode
            // or loginByCode sends this identity even if this call fails.
            tType = type
            unionId = info.uid

            requestApi({
                apiService.loginByThird(params)
            }, {
                // The local third-party profile overwrites these fields before the response is
                // used or posted.
                it.name = info.name
                it.sex = sex
                it.img = info.iconurl
                // A bind value of 3 logs in at once with the returned jwt. Any other value is
                // posted to uiThirdLogin so the view can continue the flow.
                if (it.bind == 3) {
                    loginSuc(it.jwt)
                } else {
                    uiThirdLogin.postValue(it)
                }
            }, {
                toastChange.showToast.postValue(it.errorMsg)
            }, showLoading = true)
        }
    }

    /**
     * Reads the "id" claim as the user id and "exp" as seconds, which are multiplied by 1000 and
     * saved as milliseconds. For example, exp 1700000000 is saved as 1700000000000, and a missing
     * exp gives 0. An empty token, a missing id or a parse exception all dismiss the dialog and
     * show "登录失败".
     */
    internal fun loginSuc(jwt: String?) {
        if (TextUtils.isEmpty(jwt)) {
            loadingChange.dismissDialog.postValue(false)
            toastChange.showToast.postValue("登录失败")
        } else {
            try {
                val jwt1 = JWT(jwt!!)
                val userId = jwt1.getClaim("id").asString()
                val exp = jwt1.getClaim("exp").asLong() ?: 0L
                if (!TextUtils.isEmpty(userId)) {
                    CommonSpUtils.saveToken(jwt, userId!!, exp * 1000)
                    getUserInfo(userId!!)
                } else {
                    loadingChange.dismissDialog.postValue(false)
                    toastChange.showToast.postValue("登录失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loadingChange.dismissDialog.postValue(false)
                toastChange.showToast.postValue("登录失败")
            }
        }
    }

    /**
     * The loading dialog is dismissed first on both outcomes. Third-party data only fills an empty
     * img or name, or a sex value of 0.
     */
    private fun getUserInfo(userId: String) {
        requestApi(
            {
                apiService.getUserInfo(userId)
            },
            onSuccess = {
                loadingChange.dismissDialog.postValue(false)
                if (thirdLoginResponse != null) {
                    if (TextUtils.isEmpty(it.img) && !TextUtils.isEmpty(thirdLoginResponse?.img)) {
                        it.img = thirdLoginResponse?.img
                    }
                    if (TextUtils.isEmpty(it.name) && !TextUtils.isEmpty(thirdLoginResponse?.name)) {
                        it.name = thirdLoginResponse?.name
                    }
                    if (it.sex == 0) {
                        it.sex = thirdLoginResponse!!.sex
                    }
                }
                val deviceBindInfo = it.deviceBindInfo
                if (deviceBindInfo != null && !TextUtils.isEmpty(deviceBindInfo?.macAddress) && !TextUtils.isEmpty(
                        deviceBindInfo?.name
                    )
                ) {
                    CommonSpUtils.setBindDevice(deviceBindInfo.name!!, deviceBindInfo.macAddress!!)
                }
                uiLoginStatus.postValue(it)
            },
            onException = {
                loadingChange.dismissDialog.postValue(false)
                toastChange.showToast.postValue(it.errorMsg)
            })
    }

    /**
     * Sets the flag directly and skips the preference write and analytics init that updateChecked
     * performs, then runs the normal code login.
     */
    fun bindMobilePhone() {
        isChecked = true
        loginByCode()
    }

    /**
     * Saves "1" or "0" under "abcfitinit" to match the flag, and initializes analytics only when
     * the flag is checked; unchecking does not undo an earlier init.
     */
    fun updateChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        if (isChecked) {
            appContext.putSpValue("abcfitinit", "1")
        } else {
            appContext.putSpValue("abcfitinit", "0")
        }
        if (isChecked) {
            UmengUtils.init(appContext)
        }
    }
}
