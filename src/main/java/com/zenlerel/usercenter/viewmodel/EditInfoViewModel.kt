/*
 * Backs the profile-editing screen: it loads the user record, keeps the nickname, height, weight
 * and BMI fields bound to the view, checks the input and uploads changes or a new portrait. Once
 * loaded, the user record is held in userInfo and shared by all later steps. commit and upPortrait
 * write into that record and save it to local storage after the server call succeeds, and
 * updateBirthday changes it only in memory. Results reach the view through uiInfo, postValue and
 * toast messages.
 */
package com.zenlerel.usercenter.viewmodel

import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.model.bean.BirthdayBean
import com.zenlerel.common.model.bean.UserInfo
import com.zenlerel.common.utils.CalendarUtils
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.utils.StringUtils
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.model.api.apiService
import com.zenlerel.usercenter.model.api.upAipService
import com.zenlerel.usercenter.model.bean.UserInfoRequest
import com.zenlerel.usercenter.utils.UserUtils
import com.yalantis.ucrop.util.FileUtils
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 个人信息
 */
class EditInfoViewModel : BaseViewModel() {
    /**
     * Null until init runs, or when it never gets a record; every later write uses ?. and so does
     * nothing while this is null.
     */
    var userInfo: UserInfo? = null
    val heightVisible = ObservableField(View.GONE)
    val weightVisible = ObservableField(View.GONE)
    val nickName = ObservableField("")
    val height = ObservableField("")
    val weight = ObservableField("")
    val bmi = ObservableField(appContext.getString(R.string.by_height_weight))
    private val uiInfo = MutableLiveData<BaseViewModel.BaseUiModel<UserInfo>>()
    val getUiInfoState: LiveData<BaseViewModel.BaseUiModel<UserInfo>> get() = uiInfo
    val postUserInfoState = MutableLiveData<UserInfo>()

    /**
     * A callback for input changes: the text it gets is ignored and the BMI is worked out again
     * from the current height and weight fields.
     */
    val verifyInput: (String) -> Unit = {
        updateBmi()
    }

    private fun updateBmi() {
        val w = StringUtils.getNum(weight.get())
        val h = StringUtils.getNum(height.get())
        if (h > 0 && w > 0) {
            // The factor 10000 turns centimetres squared into metres squared, so 70 and 175 give
            // 700000/175/175, about 22.9 (22 if getNum gives whole numbers).
            val value = w * 10000 / h / h
            bmi.set(value.toString())
        } else {
            // If either value is missing or not above zero, the BMI field goes back to the hint
            // text.
            bmi.set(appContext.getString(R.string.by_height_weight))
        }
    }

    fun init(info: UserInfo?) {
        // A record that is passed in is only stored and posted. Unlike the network path, it does
        // not fill nickName, height, weight or bmi.
        if (info != null) {
            userInfo = info
            uiInfo.postValue(getUiStatus(data = info))
        } else {
            requestApi({
                apiService.getUserInfo()
            }, {
                this@EditInfoViewModel.userInfo = it
                nickName.set(it.name)
                // Zero or negative values leave the field empty, so the input hint still shows.
                if (it.height > 0) {
                    height.set(it.height.toString())
                }
                if (it.weight > 0) {
                    weight.set(it.weight.toString())
                }
                updateBmi()
                uiInfo.postValue(getUiStatus(data = it))
            }, {
                uiInfo.postValue(getUiStatus(errorMsg = it.errorMsg))
            }, true)
        }

    }

    fun commit(isMale: Boolean, birthday: String?, heart: String?) {
        // The checks run in this order, and only the first failure is shown as a toast before
        // returning. Weight and height must both be above 10.
        if (TextUtils.isEmpty(nickName.get())) {
            toastChange.showToast.postValue(appContext.getString(R.string.edit_nickname_empty_tip))
            return
        }
        if (TextUtils.isEmpty(birthday)) {
            toastChange.showToast.postValue(appContext.getString(R.string.edit_birthday_empty_tip))
            return
        }
        if (StringUtils.getNum(weight.get()) <= 10) {
            toastChange.showToast.postValue(appContext.getString(R.string.edit_weight_error_tip))
            return
        }
        if (StringUtils.getNum(height.get()) <= 10) {
            toastChange.showToast.postValue(appContext.getString(R.string.edit_height_error_tip))
            return
        }
        requestApi({
            // 1 = male, 2 = female
            val sex = if (isMale)
                1
            else
                2
            val request =
                UserInfoRequest(
                    nickName.get(),
                    sex,
                    height.get(),
                    weight.get(),
                    UserUtils.getBirthday(birthday!!),
                    userInfo?.img,
                    heart
                )
            // The cached record is changed inside the request block before the update call is
            // sent.
            userInfo?.apply {
                this.name = nickName.get()
                this.sex = request.sex
                this.height = request.height?.toInt() ?: 0
                this.weight = request.weight?.toInt() ?: 0
                this.birthday = request.birthday
            }
            apiService.upDateUserInfo(userInfo = request)
        }, {
            // Only on success is the changed record saved to preferences and posted to observers.
            userInfo?.let {
                CommonSpUtils.saveUserInfo(it)
                postUserInfoState.postValue(it)
            }
        }, {
            toastChange.showToast.postValue(it.errorMsg)
        })
    }

    fun upPortrait(uri: Uri) {
        val path = FileUtils.getPath(appContext, uri)
        // If the Uri gives no file path, nothing is uploaded and nothing is reported.
        if (!TextUtils.isEmpty(path)) {
            val mFile = File(path!!)
            val requestBody: RequestBody = mFile.asRequestBody(
                "image/jpg".toMediaType()
            )
            val build = MultipartBody.Builder()
                .addFormDataPart(
                    "file",
                    mFile.name,
                    requestBody
                )
                .addFormDataPart("ftype", "1")
                .setType(MultipartBody.FORM)
                .build()
            // On success, the local path and the first returned oss value are both kept on the
            // record and saved. No failure callback is passed here.
            requestApi(request = { upAipService.upLoadMultiMediaFile(build) }, success = {
                userInfo?.apply {
                    localImage = path
                    img = it[0].oss
                    CommonSpUtils.saveUserInfo(this)
                }
            }, isShowDialog = true)
        }
    }

    fun updateBirthday(date: Date) {
        // The local value hides the parameter of the same name; its first three entries build the
        // BirthdayBean.
        val date = CalendarUtils.getDate(date)
        val bean = BirthdayBean(date[0], date[1], date[2])
        userInfo?.apply {
            birthday = bean
        }
    }
}
