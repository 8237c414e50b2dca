/*
 * Handles the user picking a preset program or free training. It reads device status from the
 * parent's emsViewModel, where first is the run state and second is the running program. If
 * training is running and the target differs, it stores the target and posts a warning dialog.
 * Otherwise it posts the target directly. After confirmation, stopTrainAndSwitch stops the device,
 * saves the open record and then posts the stored target. It relies on tagMode and tagModeId set
 * by the click handlers.
 */
package com.zenlerel.mofitapp.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.base.BaseEmsViewModel
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.utils.EmsAgreementUtils
import com.zenlerel.mofitapp.utils.EmsControlUtils
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class ChoosePresetModeViewModel(val parentViewModel: ActivityEmsControlFreeViewModel) : BaseViewModel() {

    val observableFinish = MutableLiveData<Boolean>()
    val observableUpdateMode = MutableLiveData<EmsPreConfigResponse>()
    val observableFreeTrain = MutableLiveData<Boolean>()
    val observableWarnDialog = MutableLiveData<Pair<String, String>>()

    private var tagMode: EmsPreConfigResponse? = null
    private var tagModeId: Int? = null
    private var oldModeId: Int = 0

    fun onInit(modeId: Int) {
        oldModeId = modeId
    }

    fun onClickPreset(data: EmsPreConfigResponse) {
        // With no status yet, the default 4 falls outside 1..3, so the device counts as idle.
        val wfm: Int = parentViewModel.emsViewModel.observableDeviceStatus.value?.first ?: 4
        val currentWfm: Int = parentViewModel.emsViewModel.observableDeviceStatus.value?.second ?: 0
        // 状态 1~3 表示训练进行中
        if (1 <= wfm && wfm <= 3) {
            if (data.trainingProgram == currentWfm) {
                // 点击的模式和当前模式相同直接返回
                observableFinish.postValue(true)
            } else {
                val runningModeName = getTrainNameByWfm(currentWfm)
                // If the running program has no preset name, the click does nothing.
                if (TextUtils.isEmpty(runningModeName) || TextUtils.isEmpty(data.name)) {
                    return
                }
                // Stored for stopTrainAndSwitch after the user confirms the dialog.
                tagMode = data
                tagModeId = data.trainingProgram
                observableWarnDialog.postValue(runningModeName!! to data.name!!)
            }
        } else {
            // oldModeId comes from onInit and is 0 until onInit is called.
            if (oldModeId == data.trainingProgram) {
                //如果和之前的模式完全一样，则不重置数据
                observableFinish.postValue(true)
                return
            }
            observableUpdateMode.postValue(data)
        }

    }

    fun onClickFreeTrain() {
        val wfm: Int = parentViewModel.emsViewModel.observableDeviceStatus.value?.first ?: 4
        val currentWfm: Int = parentViewModel.emsViewModel.observableDeviceStatus.value?.second ?: 0
        // 状态 1~3 表示训练进行中
        if (1 <= wfm && wfm <= 3) {
           // Only a running preset program needs confirmation; any other program goes straight to
           // free training.
           if(EmsControlUtils.isCompexModel(currentWfm)){
               val runningModeName = getTrainNameByWfm(currentWfm)
               if (TextUtils.isEmpty(runningModeName)) {
                   return
               }
               // A null mode with id 0 marks free training as the target, which stopTrainAndSwitch
               // turns into observableFreeTrain.
               tagMode = null
               tagModeId = 0
               observableWarnDialog.postValue(runningModeName!! to "自由训练")
           }else{
               observableFreeTrain.postValue(true)
           }
        } else {
            observableFreeTrain.postValue(true)
        }
    }

    /**
     * 结束当前训练，跳转到另外一个模式或者自由训练页面
     */
    fun stopTrainAndSwitch() {
        parentViewModel.run {
            stopTrainTimer()

            // Builds the command frame from code 4 and an empty config, then sends it to the
            // device as one group.
            val stopByteArray = EmsAgreementUtils.getCommonByteArray(4, EmsConfigBean(), null)
            emsViewModel.sendSingleGroupData(stopByteArray)

            recordInfo?.let { mRecordInfo ->
                val finishTime = System.currentTimeMillis()

                var record: EmsRecordBean? = null
                if (mRecordInfo.records.size > 0) {
                    record = mRecordInfo.records[mRecordInfo.records.size - 1]
                }
                // A minorRunTimes of -1 marks the last segment as still open. It is closed in
                // seconds, so 90500 ms since pointMills gives 90.5.
                if (record != null && record.minorRunTimes == -1f) {
                    val cost = (finishTime - (record.pointMills)) / 1000f
                    record.minorRunTimes = cost
                }

                mRecordInfo.endTimes = finishTime
                val box = ObjectBox.boxFor(EmsRecordInfo::class.java)
                box.put(mRecordInfo)//更新数据库
                // Clearing it stops the finished record from being saved again.
                recordInfo = null
                emsViewModel.checkCommitRecord()
            }
        }

        // A null id means no warning dialog set a target, so only the stop and save steps run.
        if (tagModeId == null) {
            return
        }
        tagMode?.let { observableUpdateMode.postValue(it) } ?: observableFreeTrain.postValue(true)
    }

    private fun getTrainNameByWfm(wfm: Int): String? {
        if (EmsControlUtils.isCompexModel(wfm)) {
            return EmsPreConfigResponse.query(wfm)?.name
        }
        return null
    }
}
