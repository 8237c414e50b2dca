/*
 * Base logic for free-mode EMS training, where one pulse configuration runs until the device
 * reports the end or the device-reported run time passes the subclass's planned duration. Start,
 * pause and continue are sent as command bytes built by EmsAgreementUtils. observableWork holds
 * the state codes, where 1 and 3 mean running, 2 means paused and 4 means ended. Device status
 * packets drive the same state and feed run time, muscle strengths and pulse parameters back into
 * currentConfig. Records are updated through addRecords and computeRecords, and a record still
 * open carries minorRunTimes of −1f. A timer clears the pulse indicator after each reported pulse
 * when a pause is set.
 */
package com.zenlerel.mofitapp.viewmodel

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField

import com.zenlerel.common.model.bean.BlePhyBean
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.model.bean.EmsMceBean
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.countdown.HourglassListener
import com.zenlerel.common.utils.countdown.HourglassListenerImp
import com.zenlerel.common.utils.countdown.MyTimer
import com.zenlerel.ktx.core.util.TimeUtils
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.utils.EmsAgreementUtils
import com.zenlerel.mofitapp.utils.TrainRecordUtils

import java.lang.ref.WeakReference

/**
 * 自由模式
 */
abstract class ControlFreeViewModel(emsViewModel: BaseEmsControlViewModel,
                                    parentViewModel: ActivityEmsControlFreeViewModel) : BaseControlViewModel(emsViewModel, parentViewModel) {

    /**
     * 脉冲参数
     */
    val uiPwdText = ObservableField("")
    /**
     * True while the pulse indicator should show activity; it stays true when pulsePause is 0 and
     * otherwise is cleared when the PWM timer finishes.
     */
    val uiPulseRunning = ObservableField(false)

    /**
     * 是否显示上次训练强度选项
     */
    val uiLastStrengthVisible = ObservableField(View.VISIBLE)

    /**
     * Text of the stored last strength; uiLastStrengthVisible is hidden once the device reports
     * running or the last strength is applied.
     */
    val uiLastStrength = ObservableField<String>()

    private var mPwmTimer: MyTimer? = null
    private var mPwmMills = 0L

    abstract fun getPlanTrainingDuration(): Int

    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)
        bundle?.let {
            // A full config in the bundle takes priority. Otherwise a positive "wfm" selects that
            // waveform, and a missing or zero one falls back to the device type's default.
            val config = it.getParcelable<EmsConfigBean>("EmsConfigBean")
            if (config != null) {
                initConfig(config)
            } else {
                val defaultWfm = bundle.getInt("wfm")
                val newConfig = if (defaultWfm > 0)
                    EmsConfigBean.queryEmsConfig(defaultWfm, emsViewModel.currentDeviceType)
                else
                    EmsConfigBean.queryDefaultEmsConfig(emsViewModel.currentDeviceType)
                initConfig(newConfig)
            }
        }
    }

    private fun initConfig(config: EmsConfigBean?) {
        if (config != null) {
            currentConfig.copyPulse(config)
            parentViewModel.updateTitle(config.name)
            currentConfig.trainingTime = getPlanTrainingDuration()
            // pulseInterval and pulsePause are stored in tenths, and integer division truncates
            // them for display: for example 25 is shown as 2.
            uiPwdText.set("时长" + (config.pulseInterval / 10) + " | 间隔" + (config.pulsePause / 10))
        }
    }

    /**
     * 更新训练配置
     */
    fun updateConfig(configBean: EmsConfigBean) {
        currentConfig.copyPulse(configBean)
        parentViewModel.updateTitle(configBean.name)
        uiPwdText.set("时长" + (configBean.pulseInterval / 10) + " | 间隔" + (configBean.pulsePause / 10))
        // Muscle strengths are reset on a config change. If training is running, the new config is
        // sent at once with command 3 and the current parts.
        resetMuscle()
        when (observableWork.value) {
            1, 3 -> {
                addRecords(true)
                val data = EmsAgreementUtils.getCommonByteArray(3, currentConfig, parts)
                emsViewModel.sendSingleGroupData(data)
            }
        }
        observableMuscle.postValue(parts)
    }

    /**
     * 更新脉冲参数
     */
    fun updatePulse(pulseInterval: Float, pulsePause: Float) {
        uiPwdText.set("时长" + pulseInterval + " | 间隔" + pulsePause)
        // Converts to the stored tenths: 2.5 becomes 25. Unlike the other display paths, the text
        // shows the float as given.
        currentConfig.pulseInterval = (pulseInterval * 10).toInt()
        currentConfig.pulsePause = (pulsePause * 10).toInt()

        when (observableWork.value) {
            1, 3 -> {
                addRecords(true)
                val data = EmsAgreementUtils.getCommonByteArray(3, currentConfig, parts)
                emsViewModel.sendSingleGroupData(data)

                stopPwmTimer()
                // Sending new pulse values stops the PWM timer. The indicator then stays on only
                // for continuous output, where the pause is 0.
                uiPulseRunning.set(currentConfig.pulsePause == 0)
            }
        }
    }

    override fun receiveDeviceStatus(data: BlePhyBean<EmsMacPhyLoadBean>) {
        when (data.macCtrl) {
            1, 3 -> { // 运行中
                onReceiveDeviceRunning(data)
                parentViewModel.resumeTrainTimer()
            }
            // 暂停
            2 -> {
                parentViewModel.pauseTrainTimer()
                uiPulseRunning.set(false)
                onReceiveDeviceRunning(data)
            }
            // 结束
            4 -> {
                filedStopEnabled.set(false)
                parentViewModel.stopTrainTimer()
                resetMuscle()
                resetView()
                // With no record info, the device is asked to check and commit its record.
                // Otherwise the final stretch is recorded with method 4, which does not open a new
                // record, and the record is closed and uploaded.
                if (parentViewModel.recordInfo == null) { // 无记录时检查并提交记录
                    emsViewModel.checkCommitRecord()
                    mRunTimeMills = 0
                } else {
                    computeRecords(mRunTimeMills, 4)
                    parentViewModel.recordInfo?.let {
                        it.endTimes = System.currentTimeMillis()
                        upSingleTimeRecords(it)
                    }
                }
            }
        }
    }

    private fun onReceiveDeviceRunning(event: BlePhyBean<EmsMacPhyLoadBean>) {
        event.data?.let {
            filedStopEnabled.set(true)
            uiLastStrengthVisible.set(View.GONE)
            // For device type 15, stm is subtracted from trainingTime, so it counts down. For
            // example, trainingTime 1200 and stm 900 give 300000 ms, shown as minutes and seconds;
            // other devices report elapsed seconds directly.
            if (event.devType == 15) {
                mRunTimeMills = (currentConfig.trainingTime - it.stm) * 1000L
                fieldRunTimeText.set(TimeUtils.getDateFormatMS(mRunTimeMills))
            } else {
                mRunTimeMills = it.stm * 1000L
                fieldRunTimeText.set(TimeUtils.getDateFormatHMS(mRunTimeMills))
            }
            observableWork.postValue(event.macCtrl)
            it.mces?.let { mces ->
                updateMuscle(mces)
                observableMuscle.postValue(parts)
            }

            // The device's values overwrite the local pulse settings, so the UI follows whatever
            // the hardware is actually running.
            currentConfig.pulseInterval = it.intr // 脉冲时长
            currentConfig.pulsePause = it.pas
            uiPwdText.set("时长" + (it.intr / 10) + " | 间隔" + (it.pas / 10))

            // If the device runs a different waveform, the matching config for that device type is
            // loaded. When no config is found, only the pulse values above are kept.
            if (it.wfm != currentConfig.trainingProgram) {
                val config = EmsConfigBean.queryEmsConfig(it.wfm, event.devType)
                if (config != null) {
                    currentConfig.copyPulse(config)
                    parentViewModel.updateTitle(config.name)
                }
            }

            computeRecords(mRunTimeMills, event.macCtrl)
        }
    }

    private fun computeRecords(times: Long, method: Int) {
        getTrainRecords()?.let { record ->
            val currentMills = System.currentTimeMillis()
            // Updates the open record with the run time since stageMills, in seconds. For example,
            // times 65000 and stageMills 5000 give 60.
            TrainRecordUtils.computeFreeRecords(record, currentMills,
                    (times - record.stageMills) / 1000f, isUpdate = true) // 本次运行时长
            if (method == 3 || method == 1) { // 开始一条新的未结束记录
                /**
                 * In the running states, a new open record is appended with −1f as its duration;
                 * resetOfflineData later fills it in.
                 */
                TrainRecordUtils.computeFreeRecords(record, currentMills, -1f, 0)
            }
        }
    }

    /**
     * 获取一条运行记录
     */
    override fun getEmsRecordBean(currentMills: Long): EmsRecordBean {
        // A snapshot of the current pulse settings, stamped with both Unix seconds and
        // milliseconds.
        return EmsRecordBean(pulseInterval = currentConfig.pulseInterval,
                pulsePause = currentConfig.pulsePause,
                pulseIncrement = currentConfig.pulseIncrement,
                pulseWidth = currentConfig.pulseWidth,
                pulseFrequency = currentConfig.pulseFrequency,
                pointTimeUnix = currentMills / 1000,
                pointMills = currentMills,
                type = 0)
    }

    fun onClickOperationWork() {
        // Nothing happens unless the device can accept data. A running state pauses, and any other
        // state starts or continues.
        if (emsViewModel.checkCanSendData()) {
            when (observableWork.value) {
                1, 3 -> { // 训练开始状态，点击之后暂停
                    onPauseTraining()
                }
                else -> { // 其余状态，点击之后启动训练
                    onContinueTraining()
                }
            }
        }
    }

    /**
     * 暂停
     */
    fun onPauseTraining() {
        // The timer is paused before the pause command is sent. The record is closed with
        // addRecords(false), and the device status is then stored as 2.
        parentViewModel.pauseTrainTimer()
        val data = EmsAgreementUtils.getCommonByteArray(2, currentConfig, parts)
        emsViewModel.sendSingleGroupData(data)
        observableWork.postValue(2)
        addRecords(false)
        emsViewModel.updateDeviceStatus(2, currentConfig.trainingProgram)
    }

    /**
     * 继续/开始
     */
    fun onContinueTraining() {
        // From the ended state, the record info is reset, the waveform is saved as the last mode
        // for this device type, and start command 1 is sent; other states send continue command 3.
        // The UI state becomes 3 in both cases.
        val work = if (observableWork.value == 4) {
            resetRecordInfo()
            CommonSpUtils.saveLastModeId(emsViewModel.currentDeviceType, currentConfig.waveform)
            1
        } else 3
        val data = EmsAgreementUtils.getCommonByteArray(work, currentConfig, parts)
        emsViewModel.sendSingleGroupData(data)
        parentViewModel.resumeTrainTimer()
        observableWork.postValue(3)
        addRecords(true)
        emsViewModel.updateDeviceStatus(3, currentConfig.trainingProgram)
        filedStopEnabled.set(true)
    }

    override fun onRunTimerTick(mills: Long) {
        fieldRunTimeText.set(TimeUtils.getDateFormatHMS(mills))
        // The end check uses the device-reported mRunTimeMills, not the tick value, against the
        // planned duration converted from seconds to milliseconds.
        if (mRunTimeMills > getPlanTrainingDuration() * 1000) {
            sendEndTraining()
        }
    }

    fun receivePwm() {
        uiPulseRunning.set(true)
        // With a pause set, the indicator is timed to turn off after the pulse. With no pause the
        // output is continuous, so the timer is stopped and the indicator stays on.
        if (currentConfig.pulsePause > 0) {
            startPwmTimer()
        } else
            stopPwmTimer()
    }

    /**
     * 启动脉冲计时器
     */
    private fun startPwmTimer() {
        uiPulseRunning.set(true)
        mPwmMills = 0
        if (mPwmTimer == null) {
            // The second argument is 100 × pulseInterval − 200, which converts pulseInterval from
            // tenths of a second to milliseconds and subtracts 200. For pulseInterval 30 that
            // gives 2800. An existing timer is restarted rather than recreated.
            mPwmTimer = MyTimer(100, 100L * currentConfig.pulseInterval - 200,
                    WeakReference<HourglassListener>(mPwmListener))
            mPwmTimer?.startTimer()
        } else {
            mPwmTimer?.startTimer(100, 100L * currentConfig.pulseInterval - 200, 0L)
        }
    }

    /**
     * Held as a field, so the listener stays strongly referenced by this view model while the
     * timer keeps only a WeakReference to it.
     */
    private val mPwmListener = object : HourglassListenerImp() {

        override fun onTimerTick(timeRemaining: Long) {
        }

        override fun onTimerFinish() {
            uiPulseRunning.set(false)
        }
    }

    /**
     * 停止计时器
     */
    private fun stopPwmTimer() {
        mPwmTimer?.stopTimer()
    }

    /**
     * 更新记录情况
     */
    override fun resetOfflineData() {
        parentViewModel.recordInfo?.let {
            val currentMills = System.currentTimeMillis()
            it.offlineTime = currentMills
            // Stores the run time reached at disconnect as stageMills, which computeRecords uses
            // as the baseline for the next duration.
            it.stageMills = mRunTimeMills
            it.finalRecord?.let { record ->
                if (record.minorRunTimes == -1f) { // 最后一条完整运行时长
                    record.minorRunTimes = (currentMills - record.pointMills) / 1000f
                }
            }
        }
    }

    fun sendLastStrength() {
        parts?.let {
            for (part in it) {
                // Restores each part's previous strength before training starts, so the start
                // command carries those strengths.
                part.strength = part.lastStrength
            }
        }
        observableMuscle.postValue(parts)
        onContinueTraining()
        uiLastStrengthVisible.set(View.GONE)
    }

    abstract fun updateMuscle(mces: List<EmsMceBean>)

    /**
     * A hook for subclasses; it does nothing here.
     */
    open fun updateDeviceClothes(type: Int) {

    }

    override fun onCleared() {
        super.onCleared()
        // Stops the PWM timer so it cannot fire after the view model is cleared.
        stopPwmTimer()
    }

}
