/*
 * Runs the mini wearable control screen for one garment type. It keeps that garment's part list,
 * restores each part's last saved strength, applies strength steps to the checked parts and
 * re-sends a data group when the garment changes. onInit must run first, because it sets
 * productType, loads parts and seeds checkedCount. After that, updateMuscle, onCheckedChanged and
 * updateStrength all change the same parts list that observableMuscle publishes to the UI. Timer
 * ticks raise a reminder event every tmpRunAlertMinute minutes while data can be sent.
 */
package com.zenlerel.mofitapp.viewmodel

import android.os.Bundle
import android.view.View
import com.zenlerel.common.model.bean.EmsMceBean
import com.zenlerel.ktx.appContext
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.HistoryStrengthBean
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.utils.EmsAgreementUtils
import com.zenlerel.mvvmcore.livedata.UnPeekLiveData

/**
 * 主页佩戴的迷你控制模式（佩戴单独部分）viewModel
 * @param parentViewModel [ActivityEmsControlFreeViewModel]
 */
class ControlMiniViewModel(emsViewModel: BaseEmsControlViewModel, parentViewModel: ActivityEmsControlFreeViewModel) :
    ControlFreeViewModel(emsViewModel, parentViewModel) {

    /**
     * 产品类型
     */
    private var productType = 34

    /**
     * 当前点击选中按钮总数
     */
    private var checkedCount = 3

    /**
     * 定时提醒弹窗的触发事件
     */
    val uiTmpAlertStates = UnPeekLiveData<Boolean>()

    /**
     * 临时修改的弹窗的提醒时间    分钟
     */
    var tmpRunAlertMinute = 30

    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)
        fieldRunTimeText.set("00:00:00")
        // The reminder interval is stored in seconds, so the default 30 minutes gives 1800.
        currentConfig.stm = tmpRunAlertMinute * 60  /*默认30分钟*/
        productType = bundle?.getInt("productType") ?: productType
        parts = EmsPartsBean.CREATOR.getParts(productType)
        // The counter starts at the part count, and a null part list gives 0. onCheckedChanged
        // only adjusts it from there and never recounts from parts.
        checkedCount = parts?.size ?: 0
        /*重置UI部分*/
        observableMuscle.postValue(parts)
        // This runs after parts is loaded, because it looks up saved strengths using both
        // productType and each part's mce.
        updateHistoryStrength()
    }

    /**
     * 更新历史强度
     */
    private fun updateHistoryStrength() {
        // The method builds one label string of "name-lastStrength" pairs, each followed by two
        // spaces. For example, parts A at 5 and B at 8 give "A-5  B-8  ".
        val sb = StringBuilder()
        val box = ObjectBox.boxFor(HistoryStrengthBean::class.java)
        // If a part has no stored record, its lastStrength keeps whatever value getParts gave it.
        parts?.forEach { bean ->
            box[HistoryStrengthBean.makeId(productType.toLong(), bean.mce.toLong())]?.let { historyStrength ->
                bean.lastStrength = historyStrength.strength
            }

            sb.append("${bean.name}-${bean.lastStrength}")
            sb.append("  ")
        }
        /*更新最后的强度*/
        uiLastStrength.set(sb.toString())
    }

    /**
     * Reported channels are matched to parts by mce. A reported mce with no matching part is
     * ignored.
     */
    override fun updateMuscle(mces: List<EmsMceBean>) {  /*当前强度更新*/
        mces.forEach { bean ->
            parts?.find { it.mce == bean.mce }?.apply { strength = bean.str }
        }
    }

    /**
     * UI按钮点击事件
     * @param mce mce标记
     * @param isChecked 是否点击Checked
     */
    fun onCheckedChanged(mce: Int, isChecked: Boolean) {
        if (isChecked) checkedCount++ else checkedCount--
        parts?.find { it.mce == mce }?.checked = isChecked
    }

    /**
     * 更新当前选项卡下的强度
     * @param difference 强度差值
     */
    fun updateStrength(difference: Int) {
        // The checks run in order: no selection shows a toast, then a disconnected device shows a
        // toast. Strengths change only when checkCanSendData is true; otherwise the call does
        // nothing.
        when {
            checkedCount < 1 -> {
                toastChange.showToast.postValue(appContext.getString(R.string.tip_please_select_location))
            }
            !emsViewModel.isConnected -> {  /*蓝牙处于断开状态*/
                toastChange.showToast.postValue(appContext.getString(R.string.tip_bluetooth_disconnected))
            }
            emsViewModel.checkCanSendData() -> {
                parts?.forEach {
                    if (it.checked) {
                        val tmpStrength = it.strength + difference
                        // A step that would leave the range is skipped, not clamped. For example,
                        // strength 8 with max 10 and difference +5 gives 13, so the strength stays
                        // 8.
                        if (tmpStrength in 0..it.maxStrength) {  /*强度不超过最大值*/
                            it.strength = tmpStrength
                        }
                    }
                }
                uiLastStrengthVisible.set(View.GONE)
                observableMuscle.postValue(parts)
                // This runs after the strengths are changed, so the continued training uses the
                // new values.
                onContinueTraining()  /*继续运动*/
            }
        }
    }

    override fun updateDeviceClothes(type: Int) {  /*主页更新衣服类型*/
        /*和原始的型号一样啥也不干*/
        if (type == productType) return
        // Unless the work state is 4, the current strengths are saved and recorded before
        // resetMuscle runs. A data group is then sent using the current state, or 4 if the state
        // is null.
        if (observableWork.value != 4) {
            saveHistoryStr()  /*保存当前的强度*/
            addRecords(false)  /*添加记录*/
            resetMuscle()
            /*切换衣服之后传输数据*/
            val workState = observableWork.value ?: 4
            val byteArray = EmsAgreementUtils.getCommonByteArray(workState, currentConfig, parts)
            emsViewModel.sendSingleGroupData(byteArray)
        }
        /*切换不同服装*/
        productType = type
        // The new garment's parts replace the old list. Saved strengths are looked up under the
        // new productType, and checkedCount is reset to the new part count.
        parts = EmsPartsBean.CREATOR.getParts(type)
        observableMuscle.postValue(parts)
        updateHistoryStrength()
        checkedCount = parts?.size ?: 0
    }

    /**
     * 更新开始提醒的时长
     * @param minute Int
     */
    fun updateRemindMinute(minute: Int) {
        tmpRunAlertMinute = minute
    }

    override fun onRunTimerTick(mills: Long) {
        super.onRunTimerTick(mills)
        // The event fires only when the elapsed time is an exact multiple of the interval. With 30
        // minutes, that is every 1,800,000 ms.
        if (mills % (tmpRunAlertMinute * 60 * 1000L) == 0L && emsViewModel.checkCanSendData()) {
            uiTmpAlertStates.postValue(true)
        }
    }

    override fun saveHistoryStr() {  /*保存历史记录*/
        // History is saved under the current productType, so each garment keeps its own strengths.
        HistoryStrengthBean.saveMiniHistoryStrength(parts, productType)
    }

    override fun getEmsRecordBean(currentMills: Long): EmsRecordBean {
        val bean = super.getEmsRecordBean(currentMills)
        parts?.forEach {
            // Only mceIndex values 1 to 3 are copied into the record; any other index is ignored.
            when (it.mceIndex) {
                1 -> bean.muscle1 = it.strength
                2 -> bean.muscle2 = it.strength
                3 -> bean.muscle3 = it.strength
            }
        }
        return bean
    }

    override fun getPlanTrainingDuration(): Int {
        // The value is in seconds, so 7200 is two hours.
        return 7200
    }

}
