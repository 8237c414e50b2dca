/*
 * Loads a training plan template's detail by the id passed in an Intent, exposes it through
 * LiveData, and lets the user join or leave that plan. onInit has to run first: it stores the id
 * and type, then fetches the detail. The fetched detail is cached in detailResponse and drives
 * bindState. onJoinTraining and startTrain read that cache to choose between leaving, joining, or
 * sending the detail to uiToTrain. Joining and leaving change the cached isJoin and trainId in
 * place rather than fetching again.
 */
package com.zenlerel.moduletrain.viewmodel

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.moduletrain.data.api.getTrainService
import com.zenlerel.moduletrain.data.model.BindTrainPlanBody
import com.zenlerel.moduletrain.data.model.CourseDetailResponse
import com.zenlerel.moduletrain.data.model.CourseStepsBean
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.network.BaseResponse
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class CourseDetailViewModel : BaseViewModel(){
    val uiState = MutableLiveData<CourseDetailResponse>()
    //跳转到训练
    val uiToTrain = MutableLiveData<CourseDetailResponse>()

    /**
     * Stays null until the detail fetch succeeds, so a join or start before then always takes the
     * join path.
     */
    private var detailResponse: CourseDetailResponse? = null

    val bindState = MutableLiveData<Boolean>()

    private var mId : String? = null
    var mType : String? = null
    var userTrainId : String? = null

    var refreshTrainList = MutableLiveData<Boolean>()

    fun onInit(data: Intent?) {
        if (data != null){
            mId = data.getStringExtra("id")
            mType = data.getStringExtra("type")
            // 获取计划模版详情
            getDetail { getTrainService().getPlanTemplateDetail(mId.orEmpty() ,CommonSpUtils.getUserId()) }
        }

    }

    /**
     * On success the response is cached and posted, and bindState is true only when isJoin is
     * exactly 1; the success and error paths both hide the loading dialog.
     */
    private fun getDetail(block: suspend () -> BaseResponse<CourseDetailResponse>) {
        requestApi({ block() }, {
            detailResponse = it
            uiState.postValue(detailResponse)
            bindState.postValue(it.isJoin == 1)
            loadingChange.dismissDialog.postValue(false)
        }, {
            toastChange.showToast.postValue(it.errorMsg)
            loadingChange.dismissDialog.postValue(false)
        }, true)
    }


    fun onJoinTraining(toTrain: Boolean = false) {
        loadingChange.showDialog.postValue("请求网络中...")
       // isJoin 1 means already joined, so this call acts as a toggle and leaves the plan instead.
       if (detailResponse != null && detailResponse!!.isJoin == 1){
           onDeleteTrainPlan()
       } else {
           requestApi({ BindTrainPlanBody(trainTemplateId = mId , userId = CommonSpUtils.getUserId()).run { getTrainService().bingUserTrainTemplate(this) } }, {
               refreshTrainList.postValue(true)
               // Only a non-empty userTrainId marks the cached plan as joined; an empty one leaves
               // the cached state unchanged.
               if (!TextUtils.isEmpty(it.userTrainId)) {
                   detailResponse?.trainId = it.userTrainId
                   mType = "train_type"
                   detailResponse?.isJoin = 1
                   bindState.postValue(true)
               } else {
                   loadingChange.dismissDialog.postValue(false)
               }
               // Only startTrain passes true, so it can go on to training once the join completes.
               if (toTrain) {
                   uiToTrain.postValue(detailResponse)
               }
           }, {
               toastChange.showToast.postValue(it.errorMsg)
               loadingChange.dismissDialog.postValue(false)
           }, true)
       }
    }


    private fun onDeleteTrainPlan() {
        // Leaving uses the stored trainId, or an empty string when none is stored; on success the
        // plan is marked not joined.
        requestApi({ getTrainService().deleteUserTrain(detailResponse?.trainId ?: "") }, {
            detailResponse?.isJoin = 0
            detailResponse?.trainId = null
            bindState.postValue(false)
        }, {
            toastChange.showToast.postValue(it.errorMsg)
            loadingChange.dismissDialog.postValue(false)
        }, true)
    }

    /**
     * Flattens the steps of every section in order and skips null lists; sections with 2 and 3
     * steps give 5 items.
     */
    fun buildGroupList(response: CourseDetailResponse): List<CourseStepsBean> {
        val result = mutableListOf<CourseStepsBean>()
        response.sections?.forEach {
            it.steps?.forEach {
                result.add(it)
            }
        }
        return result
    }

    /**
     * A joined plan goes straight to training; otherwise it joins first with toTrain set to true.
     */
    fun startTrain(){
        if (detailResponse != null && detailResponse!!.isJoin == 1){
            uiToTrain.postValue(detailResponse!!)
        }else{
            onJoinTraining(true)
        }
    }
}
