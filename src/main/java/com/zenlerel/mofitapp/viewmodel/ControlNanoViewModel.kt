/*
 * Runs the Nano control screen, which uses only the first part of product type 1. It shows that
 * part's strength as text and as a progress alpha. Wheel changes are sent at once when
 * checkCanSendData allows. Otherwise hasStrengthUpdate holds the change until onScrollComplete or
 * onSendComplete sends it after the wheel stops. The reminder tick and the 7200-second plan work
 * the same way as in the mini mode.
 */
package com.zenlerel.mofitapp.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.model.bean.EmsMceBean
import com.zenlerel.ktx.ext.logd
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.HistoryStrengthBean
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mvvmcore.livedata.UnPeekLiveData

/**
 * 主页佩戴的Nano控制模式viewModel
 * @param parentViewModel [ActivityEmsControlFreeViewModel]
 */
class ControlNanoViewModel(emsViewModel: BaseEmsControlViewModel, parentViewModel: ActivityEmsControlFreeViewModel) :
        ControlFreeViewModel(emsViewModel, parentViewModel) {

    /**
     * 透明度和强度绑定
     */
    val uiProgressAlpha = MutableLiveData<Float>(0.5f)
    /**
     * This holds the strength text that updateStrengthShow writes alongside uiProgressAlpha.
     */
    val uiStrength = ObservableField<String>("0")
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
        currentConfig.stm = tmpRunAlertMinute * 60  /*默认30分钟*/
        // The product type is fixed at 1 here, and saveHistoryStr and the history lookup use the
        // same 1.
        parts = EmsPartsBean.CREATOR.getParts(1)
        /*重置UI部分*/
        observableMuscle.postValue(parts)

        /*更新最后的强度*/
        if (!parts.isNullOrEmpty()) {
            val box = ObjectBox.boxFor(HistoryStrengthBean::class.java)
            // Only the first part's saved strength is restored. When there is no record, the label
            // shows "0".
            parts!![0].let { bean ->
                box[HistoryStrengthBean.makeId(1, bean.mce.toLong())]?.let { historyStrength ->
                    bean.lastStrength = historyStrength.strength
                    uiLastStrength.set(historyStrength.strength.toString())
                } ?: uiLastStrength.set("0")
            }
        }
    }

    override fun updateMuscle(mces: List<EmsMceBean>) {  /*当前强度更新*/
        // If no reported channel has an mce above 0, the stored strength stays unchanged.
        mces.find { it.mce > 0 }?.let { bean ->
            parts?.get(0)?.apply { strength = bean.str }  /*取第一个mce大于0的通道*/
        }
    }

    /**
     * 设置当前强度显示
     * 同时修改透明度
     * @param strength Int
     */
    fun updateStrengthShow(strength: Int) {
        uiStrength.set(strength.toString())
        // Alpha starts at 0.5 and rises by strength/40. For example, strength 10 gives 0.75 and
        // strength 20 gives 1.0.
        val targetAlpha = 0.5f +  if (strength == 0) 0.0f else strength/40.0f
        logd("当前透明度：${targetAlpha}", "ControlNanoViewModel")
        uiProgressAlpha.postValue(targetAlpha)
    }

    /***水轮滑动部分***/
    /* 滑动结束flag值    false表示滑动正在进行中 */
    private var isScrollComplete = true
    /* 是否有强度更新 */
    private var hasStrengthUpdate = false

    /**
     * 水轮转动强度改变
     * @param strength Int
     */
    fun updateStrengthByWheel(strength: Int) {
        // The scroll is marked as in progress even when the strength did not change. This makes
        // onSendComplete wait for onScrollComplete.
        isScrollComplete = false
        if (parts.isNullOrEmpty()) return
        parts?.get(0)?.let { bean ->
            if (bean.strength != strength) {  /*强度发生改变*/
                bean.strength = strength
                updateStrengthShow(strength)
                if (emsViewModel.checkCanSendData()) {
                    hasStrengthUpdate = false
                    onContinueTraining()
                } else {
                    // A change that cannot be sent yet is remembered, so the later callbacks can
                    // send the latest value.
                    hasStrengthUpdate = true
                }
            }
        }
    }

    /**
     * 滑动结束调用
     */
    fun onScrollComplete() {
        isScrollComplete = true
        // The flag is cleared before sending, so one change is never sent twice.
        if (hasStrengthUpdate && emsViewModel.checkCanSendData()) { /*强度有改变，并且可以发送蓝牙指令*/
            hasStrengthUpdate = false
            onContinueTraining()
        }
    }

    fun onSendComplete() {  /*发送完成之后需要根据是否触发滚动完成标识位观察是否需要再次发送*/
        // Pending changes are sent only after the wheel has stopped, so a send finishing
        // mid-scroll does not trigger another one.
        if (isScrollComplete && hasStrengthUpdate) {
            hasStrengthUpdate = false
            onContinueTraining()
        }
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
        if (mills % (tmpRunAlertMinute * 60 * 1000L) == 0L && emsViewModel.checkCanSendData()) {
            uiTmpAlertStates.postValue(true)
        }
    }

    override fun saveHistoryStr() {  /*保存历史记录*/
        // History is saved under type 1, which is the same key onInit reads.
        HistoryStrengthBean.saveHistoryStrength(parts, 1)
    }

    override fun getEmsRecordBean(currentMills: Long): EmsRecordBean {
        val bean = super.getEmsRecordBean(currentMills)
        // An empty or null part list records 0.
        bean.muscle1 = parts?.get(0)?.strength ?: 0
        return bean
    }

    override fun getPlanTrainingDuration(): Int {
        return 7200
    }
}
