/*
 * Runs the ten-channel whole-body mode. Parts come from the connected device type, a select-all
 * box tracks the selection, touches step checked parts by 1, and the display counts down from a
 * 1800-second plan. Each touch that passes the checks changes strengths, moves the work state,
 * adds a record, sends one data group and resumes the parent's training timer.
 */
package com.zenlerel.mofitapp.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import com.zenlerel.common.model.bean.EmsMceBean
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.core.util.TimeUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.HistoryStrengthBean
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.utils.EmsAgreementUtils

/**
 * 全身穿戴模式viewModel
 */
class ControlWholeBodyViewModel(emsViewModel: BaseEmsControlViewModel, parentViewModel: ActivityEmsControlFreeViewModel) :
    ControlFreeViewModel(emsViewModel, parentViewModel) {

    /**
     * 全选按钮状态
     */
    val allBox = ObservableField<Boolean>(true)

    /**
     * 当前点击选中按钮总数
     */
    private var checkedCount = 10

    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)
        parts = EmsPartsBean.CREATOR.getParts(emsViewModel.currentDeviceType)
        fieldRunTimeText.set("30:00")
        /*重置UI部分*/
        observableMuscle.postValue(parts)
    }

    override fun updateMuscle(mces: List<EmsMceBean>) {
        // Only a full ten-channel report is applied. Entry i updates the part whose mceIndex is i
        // + 1.
        if (mces.size == 10) {
            mces.forEachIndexed { index, emsMceBean ->
                parts?.find { it.mceIndex == index + 1 }?.strength = emsMceBean.str
            }
        }
    }

    /**
     * The view returns to work state 4 with everything selected, matching the checkedCount of 10
     * that the class starts with.
     */
    override fun resetView() {
        observableWork.postValue(4)
        fieldRunTimeText.set("30：00")
        observableMuscle.postValue(parts)
        checkedCount = 10
        allBox.set(true)
    }

    /**
     * UI按钮点击事件
     * @param data 点击的肌肉部位
     */
    fun onCheckedChanged(data: EmsPartsBean) {
        // data.checked already holds the new value. The select-all box is on only when the count
        // reaches the part count.
        if (data.checked) checkedCount++ else checkedCount--
        allBox.set(checkedCount >= (parts?.size ?: 0))
        parts?.find { it.mceIndex == data.mceIndex }?.checked = data.checked
    }

    /**
     * 所有全选的按钮选择事件
     */
    fun onAllCheckChanged(isChecked: Boolean) {
        parts?.let {
            it.forEach { bean->
                bean.checked = isChecked
            }

            // The count is set directly here, so later single toggles count up or down from it.
            checkedCount = if(isChecked){ it.size }else{0}
            /*刷新数据源*/
            observableMuscle.postValue(it)
        }
    }

    /**
     * 点击更新强度
     * @param isAdd Boolean 增加/减少
     */
    fun updateStrengthByTouch(isAdd: Boolean) {
        when {
            checkedCount <= 0 -> toastChange.showToast.postValue(appContext.getString(R.string.tip_please_select_location))
            !emsViewModel.isConnected -> {  /*蓝牙处于断开状态*/
                toastChange.showToast.postValue(appContext.getString(R.string.tip_bluetooth_disconnected))
            }
            emsViewModel.checkCanSendData() -> {
                parts?.forEach {  /*调整选中部位的强度*/
                    if (it.checked) {
                        val tmpStrength = if (isAdd) (it.strength + 1) else it.strength - 1
                        // A step outside 0..maxStrength is skipped. For example, strength 0 minus
                        // 1 stays 0.
                        if (tmpStrength in 0..it.maxStrength) {
                            it.strength = tmpStrength
                        }
                    }
                }
                observableMuscle.postValue(parts)  /*更新数据*/

                /*根据当前运动状态确定需要传入的指令*/
                val currentState = observableWork.value
                // From state 4, record info is reset, the state moves to 3, and command 1 is sent.
                // From state 2, the state moves to 3 and command 3 is sent. Any other state is
                // sent as it is and must be non-null.
                val tmpState = when (currentState) {
                    4 -> {
                        resetRecordInfo()
                        observableWork.postValue(3)
                        1
                    }
                    2 -> {
                        observableWork.postValue(3)
                        3
                    }
                    else -> observableWork.value!!
                }

                // The record is added before the group is sent, so it captures the strengths just
                // changed.
                addRecords(true)
                val byteArray = EmsAgreementUtils.getCommonByteArray(tmpState, currentConfig, parts)
                emsViewModel.sendSingleGroupData(byteArray)
                parentViewModel.resumeTrainTimer()  /*恢复训练计时*/
            }
        }
    }

    override fun saveHistoryStr() {  /*保存历史记录*/
        HistoryStrengthBean.saveHistoryStrength(parts, 15)
    }

    override fun onRunTimerTick(mills: Long) {   /*更新显示时间*/
        // This shows the remaining time. For example, 1800 × 1000 − 600,000 leaves 1,200,000 ms.
        fieldRunTimeText.set(TimeUtils.getDateFormatMS(getPlanTrainingDuration() * 1000 - mills))
    }

    override fun getEmsRecordBean(currentMills: Long): EmsRecordBean {
        val bean = super.getEmsRecordBean(currentMills)
        parts?.forEach {
            // Each mceIndex from 1 to 10 fills the record field with the same number.
            when (it.mceIndex) {
                1 -> bean.muscle1 = it.strength
                2 -> bean.muscle2 = it.strength
                3 -> bean.muscle3 = it.strength
                4 -> bean.muscle4 = it.strength
                5 -> bean.muscle5 = it.strength
                6 -> bean.muscle6 = it.strength
                7 -> bean.muscle7 = it.strength
                8 -> bean.muscle8 = it.strength
                9 -> bean.muscle9 = it.strength
                10 -> bean.muscle10 = it.strength
            }
        }
        return bean
    }

    override fun getPlanTrainingDuration(): Int {
        // The value is in seconds, so 1800 is 30 minutes, matching the countdown start.
        return 1800
    }
}
