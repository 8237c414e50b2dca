/*
 * Runs a staged stimulation session from a preset held by the parent view model and keeps it in
 * step with the device. onInit loads the preset, selects its first stage config and restores
 * history strengths. User actions (start, pause, continue, wheel strength changes) turn
 * currentConfig and parts into byte groups through EmsAgreementUtils, send them through
 * emsViewModel, and update observableWork, the train timer and the records. Device reports arrive
 * in receiveDeviceStatus and receivedCompexStatus, which copy the stage, repeat and minor
 * counters, pick the stage config, clamp strengths and send a recovery command. Subclasses supply
 * the stage strength, history and record calculations.
 */
package com.zenlerel.mofitapp.viewmodel

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField

import com.abcfit.utils.RxConvertHelper
import com.zenlerel.common.model.bean.BlePhyBean
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.model.bean.EmsPreParameterBean
import com.zenlerel.ktx.core.util.TimeUtils
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.utils.EmsAgreementUtils

abstract class BaseCompexControlViewModel(
    emsViewModel: BaseEmsControlViewModel,
    parentViewModel: ActivityEmsControlFreeViewModel
) : BaseControlViewModel(emsViewModel, parentViewModel) {
    /**
     * Holds an Android View visibility constant; 0 is View.VISIBLE, and a device status report, a
     * wheel change or restoring the last strength sets it to GONE.
     */
    val uiLastStrengthVisible = ObservableField(0)
    val uiLastStrength = ObservableField("0")

    /**
     * Set to true when the wheel changes the strength and cleared by onUpdateStrengthComplete;
     * checkBeSentStrength acts only while it is true.
     */
    protected var isUpdatingStrength = false
    /**
     * False from the first wheel change until onStrengthScrollComplete, so a pending strength is
     * not forced while the wheel still moves.
     */
    private var isScrollComplete = true

    /**
     * Together with beSentStrength, this keeps a wheel value that could not be sent because
     * checkCanSendData returned false.
     */
    private var hasBeSentStrength = false
    private var beSentStrength = 0

    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)
        // 120 * 60 gives 7200.
        currentConfig.trainingTime = 120 * 60
        // Later code reads and writes only index 0 of this list.
        parts = EmsPartsBean.getParts(1)

        // With no preset, only super.onInit and the parts setup above take effect.
        val emsPreConfigBean = parentViewModel.observableCompexData.value
        if (emsPreConfigBean != null) {
            currentCompexConfig = emsPreConfigBean
            parentViewModel.updateTitle(emsPreConfigBean.name)
            //初始化数据
            currentStage = 1
            currentRepeats = 1
            currentMinor = 1
            minorRunTimes = 0
            resetMuscle()
            observableMuscle.postValue(parts)
            // 4 is the state that onClickOperationWork and sendLastStrength treat as "send a start
            // command".
            observableWork.postValue(4)
            // With an empty configList, currentStageConfig stays null and resetData and the
            // history restore are skipped.
            if (emsPreConfigBean.configList.size > 0) {
                currentStageConfig = emsPreConfigBean.configList.get(0)
                resetData(emsPreConfigBean, currentStageConfig!!)

                resetHistoryStrength(emsPreConfigBean)
            }
        }
    }

    override fun receiveDeviceStatus(data: BlePhyBean<EmsMacPhyLoadBean>) {
        // A report without a payload is ignored.
        val macPhyLoadBean = data.data ?: return
        when (data.macCtrl) {
            1, 3 -> {
                // The device reports stm in seconds; for example, stm 90 gives 90000 ms for both
                // the counter and the shown text.
                mRunTimeMills = macPhyLoadBean.stm * 1000L
                observableWork.postValue(3)
                filedStopEnabled.set(true)
                fieldRunTimeText.set(TimeUtils.getDateFormatHMS(macPhyLoadBean.stm * 1000L))
            }

            2 -> {
                mRunTimeMills = macPhyLoadBean.stm * 1000L
                // Unlike the branch for 1 and 3, this one pauses the parent's train timer.
                parentViewModel.pauseTrainTimer()
                observableWork.postValue(2)
                filedStopEnabled.set(true)
                fieldRunTimeText.set(TimeUtils.getDateFormatHMS(macPhyLoadBean.stm * 1000L))
            }

            4 -> {
                observableWork.postValue(4)
                filedStopEnabled.set(false)

                // With no record yet, the commit check is left to emsViewModel. Otherwise the
                // records are recomputed for state 4, and the record is stamped with an end time
                // and uploaded.
                if (parentViewModel.recordInfo == null) {
                    emsViewModel.checkCommitRecord()
                } else {
                    computeRecords(4)
                    parentViewModel.recordInfo?.let {
                        it.endTimes = System.currentTimeMillis()
                        upSingleTimeRecords(it)
                    }
                }
            }
        }
    }

    /**
     * Restores the session from a device report: it copies the counters, selects the stage config,
     * applies the reported strength to parts[0], lets the subclass restore stage strengths, and
     * then resends the device state.
     */
    fun receivedCompexStatus(phyData: BlePhyBean<EmsPreParameterBean>) {
        val data: EmsPreParameterBean? = phyData.data
        if (data != null) {
            uiLastStrengthVisible.set(View.GONE)

            minorRunTimes = data.minorRunTimes
            currentStage = data.stage
            currentMinor = data.minor
            currentRepeats = data.repeats
            currentCompexConfig?.let { compexModel ->
                val index = if (compexModel.type == 2) {
                    0
                } else {
                    data.stage - 1
                }

                // If the index is past the list, only the counters and the visibility change take
                // effect.
                if (index < compexModel.configList.size) {
                    currentStageConfig = compexModel.configList[index]
                    resetData(compexModel, currentStageConfig!!)
                    // A missing up or down block counts as strength 0.
                    var upStrength = data.upMces?.mce?.str ?: 0
                    var downStrength = data.downMces?.mce?.str ?: 0

                    val partList = parts
                    if (partList == null || partList.isEmpty()) {
                        return
                    }

                    partList[0]?.let { bean ->
                        if (upStrength > bean.maxStrength) {
                            upStrength = 0
                        }

                        if (downStrength > bean.maxStrength) {
                            downStrength = 0
                        }

                        // Minor 1 uses the up strength; any other minor uses the down strength.
                        if (data.minor == 1) {
                            bean.strength = upStrength
                        } else {
                            bean.strength = downStrength
                        }
                    }
                    observableMuscle.postValue(parts)
                    //恢复现场数据
                    recoveryStageStrength(upStrength, downStrength, compexModel, currentStageConfig!!)

                    // Falls back to state 4 when no work state has been posted yet.
                    computeRecords(observableWork.value ?: 4)
                    sendRecoveryCommand(data.status)
                }
            }
        }
    }

    /**
     * Does nothing if the device cannot take data or the state is not 1 to 4. State 4 starts with
     * cleared preset strengths, 1 or 3 pause, and 2 continues.
     */
    fun onClickOperationWork() {
        if (emsViewModel.checkCanSendData()) {
            if (observableWork.value == 4) {
                currentCompexConfig?.cleanStrength()
                sendStartCommand()
            } else if (observableWork.value == 1 || observableWork.value == 3) {
                //暂停发送暂停指令
                sendPauseCommand()
            } else if (observableWork.value == 2) {
                //继续发送继续指令
                sendContinueCommand()
            }
        }
    }

    //恢复上次强度
    fun sendLastStrength() {
        // Copies each stage's history strengths back into its current strengths, then sends the
        // current minor's strength for the current stage.
        uiLastStrengthVisible.set(View.GONE)
        currentCompexConfig?.configList?.let {
            it.forEach { emsPreConfigBean ->
                emsPreConfigBean.upStrength = emsPreConfigBean.historyUpStrength
                emsPreConfigBean.downStrength = emsPreConfigBean.historyDownStrength
            }
        }

        if (currentStageConfig != null) {
            parts?.let {
                if (it.isEmpty()) {
                    return
                }


                // The minor picks the up or down strength of the current stage, the same rule
                // receivedCompexStatus uses.
                it[0].strength = if (currentMinor == 1) {
                    currentStageConfig!!.upStrength
                } else {
                    currentStageConfig!!.downStrength
                }

                // State 4 starts a new session; any other state resends as a continue.
                if (observableWork.value == 4) {
                    sendStartCommand()
                } else {
                    sendContinueCommand()
                }
            }
        }
    }

    /**
     * Stores the wheel value as the current stage's up or down strength, depending on the minor,
     * and marks it as changed. The subclass then recomputes it, and the value is either sent now
     * or kept as pending.
     */
    fun onUpdateStrengthByWheel(strength: Int) {
        isScrollComplete = false
        isUpdatingStrength = true

        uiLastStrengthVisible.set(View.GONE)

        //更新数据
        currentStageConfig?.let {
            if (currentMinor == 1) {
                it.upStrength = strength
                it.isChangeUpStrength = true
            } else {
                it.downStrength = strength
                it.isChangeDownStrength = true
            }
        }

        computeStageStrength(strength)
        //判断是否允许发送数据
        if (emsViewModel.checkCanSendData()) {
            hasBeSentStrength = false
            // parts[0] changes only when sending is allowed; a blocked value waits in
            // beSentStrength.
            parts?.get(0)?.strength = strength
            //发送指令
            if (observableWork.value == 4) {
                sendStartCommand()
            } else {
                sendContinueCommand()
            }
        } else {
            beSentStrength = strength
            hasBeSentStrength = true
        }
    }

    //滚动结束时
    fun onUpdateStrengthComplete() {
        // Ending the update also drops any pending strength, so checkBeSentStrength will not force
        // it afterwards.
        isUpdatingStrength = false
        hasBeSentStrength = false
    }

    fun onStrengthScrollComplete() {
        isScrollComplete = true
    }

    /**
     * Forces a pending strength once scrolling has stopped but the update is still open. For
     * example, pending 30 while parts[0] holds 25 sets 30 and sends a continue.
     */
    fun checkBeSentStrength() {
        val partsBean = parts?.get(0)
        //如果强度不一致 需要强制更新强度
        if (partsBean != null && isScrollComplete && isUpdatingStrength && hasBeSentStrength && beSentStrength != partsBean.strength) {
            partsBean.strength = beSentStrength
            sendContinueCommand()
            hasBeSentStrength = false
        }
    }

    /**
     * Restarts at stage 1, repeat 1, minor 1 using the first preset config, so the up frequency is
     * used. If that config is missing, the counters are still reset but nothing is sent.
     */
    private fun sendStartCommand() {
        currentStage = 1
        currentMinor = 1
        currentRepeats = 1
        minorRunTimes = 0
        currentCompexConfig?.let {
            it.getCurrentConfigByIndex(0)?.let { emsPreConfigBean ->
                currentStageConfig = emsPreConfigBean
                currentConfig.pulseFrequency = emsPreConfigBean.upFrequency

                val bytes: MutableList<ByteArray> = ArrayList()
                val phyLayerBytes: ByteArray =
                    EmsAgreementUtils.getCommonByteArray(
                        1,
                        currentConfig,
                        parts
                    )
                val syncByteArray = EmsAgreementUtils.getComplexSyncByteArray(
                    13, 1, 1, 1
                )
                val paramBytes: ByteArray =
                    EmsAgreementUtils.getCompexParams(
                        12,
                        currentCompexConfig!!
                    )
                // The groups are sent in this order: physical data, preset parameters, then the
                // sync group.
                bytes.add(phyLayerBytes)
                bytes.add(paramBytes)
                bytes.add(syncByteArray)
                emsViewModel.sendMultipleGroupBlueData(bytes)

                // After sending, the timer starts, the state becomes 3, the record is reset and a
                // running record is added.
                parentViewModel.startTrainTimer()
                observableWork.postValue(3)
                resetRecordInfo()
                addRecords(isContinue = true)
                emsViewModel.updateDeviceStatus(
                    3,
                    currentCompexConfig!!.trainingProgram
                )
                filedStopEnabled.set(true)
            }
        }
    }

    /**
     * Resends the current parts strengths as a single group. The timer resumes and the state
     * becomes 3.
     */
    private fun sendContinueCommand() {
        if (emsViewModel.checkCanSendData()) {
            val phyLayerBytes: ByteArray =
                EmsAgreementUtils.getCommonByteArray(
                    3,
                    currentConfig,
                    parts
                )

            emsViewModel.sendSingleGroupData(phyLayerBytes)
            parentViewModel.resumeTrainTimer()
            observableWork.postValue(3)
            addRecords(isContinue = true)
        }
    }

    /**
     * Same group as a continue but with mode 2. It pauses the timer, posts state 2 and adds a
     * non-running record.
     */
    private fun sendPauseCommand() {
        if (emsViewModel.checkCanSendData()) {
            val phyLayerBytes: ByteArray =
                EmsAgreementUtils.getCommonByteArray(
                    2,
                    currentConfig,
                    parts
                )
            emsViewModel.sendSingleGroupData(phyLayerBytes)
            parentViewModel.pauseTrainTimer()
            observableWork.postValue(2)
            addRecords(isContinue = false)
        }
    }

    /**
     * Unlike start, pause and continue, this does not check checkCanSendData. The frequency
     * follows the current minor: up for minor 1, down otherwise.
     */
    private fun sendRecoveryCommand(status: Int) {
        val bytes: MutableList<ByteArray> = ArrayList()
        val stageConfig = currentStageConfig

        if (stageConfig != null) {
            currentConfig.pulseFrequency = if (currentMinor == 1) {
                stageConfig.upFrequency
            } else {
                stageConfig.downFrequency
            }
        }

        val phyLayerBytes: ByteArray =
            EmsAgreementUtils.getPhyLayerByteArray(
                15, RxConvertHelper.intToByteArray(
                    2
                )
            )

        val phyDataBytes: ByteArray =
            EmsAgreementUtils.getCommonByteArray(
                3,
                currentConfig,
                parts
            )

        bytes.add(phyLayerBytes)
        bytes.add(phyDataBytes)

        val device = emsViewModel.mBleDevice
        device?.let {
            // Only devices whose name starts with one of these prefixes get the stage/repeat/minor
            // sync group appended.
            if (it.name?.startsWith("B_FF11") == true || it.name?.startsWith("B_FF12") == true) {
                val syncGroup = EmsAgreementUtils.getComplexSyncByteArray(
                    13,
                    currentStage,
                    currentRepeats,
                    currentMinor
                )
                bytes.add(syncGroup)
            }
        }

        emsViewModel.sendMultipleGroupBlueData(bytes)
        // Only status 1 resumes the timer and adds a running record; other statuses just resend.
        if (status == 1) {
            parentViewModel.resumeTrainTimer()
            addRecords(true)
        }
    }

    /**
     * Sends the mode-15 group with value 1 before the base class clears up, so it goes out while
     * the page closes.
     */
    override fun onCleared() {
        //离开页面暂停发送指令
        emsViewModel.sendSingleGroupData(
            EmsAgreementUtils.getPhyLayerByteArray(
                15, RxConvertHelper.intToByteArray(
                    1
                )
            )
        )
        super.onCleared()
    }

    protected var currentStage = 1
    protected var currentRepeats = 1
    protected var currentMinor = 1
    /**
     * Copied into the record's stageMills when the device goes offline.
     */
    protected var minorRunTimes: Long = 0

    protected var currentCompexConfig: EmsPreConfigResponse? = null
    protected var currentStageConfig: EmsPreConfigBean? = null

    /**
     * Sends the sync group before the physical data, the reverse of the recovery order. The
     * frequency follows the minor argument, not currentMinor. The record counts as running when
     * the state is 3 or 1.
     */
    open fun sendSyncCommand(stage: Int, repeats: Int, minor: Int) {
        currentStageConfig?.let {
            currentConfig.pulseFrequency = if (minor == 1) {
                it.upFrequency
            } else {
                it.downFrequency
            }
        }

        val bytes: MutableList<ByteArray> = ArrayList()
        val phyDataBytes: ByteArray =
            EmsAgreementUtils.getCommonByteArray(
                observableWork.value!!,
                currentConfig,
                parts
            )

        val syncGroup = EmsAgreementUtils.getComplexSyncByteArray(
            13,
            stage,
            repeats,
            minor
        )
        bytes.add(syncGroup)
        bytes.add(phyDataBytes)
        emsViewModel.sendMultipleGroupBlueData(bytes)

        addRecords(isContinue = observableWork.value == 3 || observableWork.value == 1)
    }

    override fun onRunTimerTick(mills: Long) {
        fieldRunTimeText.set(TimeUtils.getDateFormatHMS(mills))
    }

    /**
     * Saves the counters and the offline time into the record so a session can be resumed later.
     */
    override fun resetOfflineData() {
        parentViewModel.recordInfo?.let {
            it.stageMills = minorRunTimes
            it.stage = currentStage
            it.repeats = currentRepeats
            it.minor = currentMinor
            val offlineTime = System.currentTimeMillis()
            it.offlineTime = offlineTime

            //把最后一条数据设置为正常当前时间与节点时间差
            it.finalRecord?.let { recordBean ->
                if (it.finalRecord?.minorRunTimes == -1f) {
                    // A final record with minorRunTimes -1 gets the seconds since its point. For
                    // example, going offline 10000 ms after pointMills gives 10.0.
                    recordBean.minorRunTimes = (offlineTime - recordBean.pointMills) / 1000f
                }
            }
        }
    }

    /**
     * Records only parts[0]'s strength, or 0 when there are no parts. The time is stored both as
     * seconds and as milliseconds.
     */
    override fun getEmsRecordBean(currentMills: Long): EmsRecordBean {
        val strength = if (parts != null && parts!![0] != null) {
            parts!![0].strength
        } else {
            0
        }
        return EmsRecordBean(
            pulseIncrement = currentConfig.pulseIncrement,
            pulseWidth = currentConfig.pulseWidth,
            pulseFrequency = currentConfig.pulseFrequency,
            muscle1 = strength,
            pointTimeUnix = currentMills / 1000,
            pointMills = currentMills
        )
    }

    //恢复阶段强度数据
    abstract fun recoveryStageStrength(
        upStrength: Int,
        downStrength: Int,
        data: EmsPreConfigResponse,
        stageConfig: EmsPreConfigBean
    )

    /**
     * Called from onInit only when the preset has at least one config.
     */
    abstract fun resetHistoryStrength(data: EmsPreConfigResponse)

    /**
     * Copies preset-wide pulse settings into currentConfig. The waveform takes the trainingProgram
     * value too.
     */
    open fun resetData(data: EmsPreConfigResponse, currentStageConfig: EmsPreConfigBean) {
        currentConfig.trainingProgram = data.trainingProgram
        currentConfig.waveform = data.trainingProgram
        this.currentConfig.pulseIncrement = data.incr
        this.currentConfig.pulseWidth = data.wdth
        currentConfig.name = data.name
    }

    //更改强度后更改当前强度
    abstract fun computeStageStrength(strength: Int)

    //重新计算 总的tp时间
    abstract fun computeRecords(mac: Int)
}
