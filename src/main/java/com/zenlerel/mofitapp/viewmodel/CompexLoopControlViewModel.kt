/*
 * Drives a single-stage looping electrical-stimulation session that alternates between a main
 * phase (minor 1, up strength) and a secondary phase (minor 2, down strength) until the configured
 * loop count is done. Each timer tick adds intervalMills to the phase's elapsed time, updates the
 * progress percentage and switches phase when that phase's time is used up. Phase switches push
 * the phase's strength onto the first body part and send a sync command. Per-program up and down
 * strengths are stored in ObjectBox so a later session can restore and display them.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.zenlerel.mofitapp.data.model.bean.CompexHistoryStrength
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.utils.TrainRecordUtils

import kotlin.math.roundToInt

class CompexLoopControlViewModel(
    emsViewModel: BaseEmsControlViewModel,
    parentViewModel: ActivityEmsControlFreeViewModel
): BaseCompexControlViewModel(
    emsViewModel,
    parentViewModel
) {
    /**
     * Each tick in onRunTimerTick adds this many milliseconds to minorRunTimes.
     */
    override val intervalMills: Long
        get() = 500L

    override fun resetHistoryStrength(response: EmsPreConfigResponse) {
        // Reads the value saveHistoryStr writes under the same id, so a stored strength comes back
        // here. If nothing is stored, the config and display are left unchanged.
        val historyHistoryBox = ObjectBox.boxFor(CompexHistoryStrength::class.java)

        // Assumes configList has at least one entry; only the first stage is used.
        val stageConfig = response.configList[0] as EmsPreConfigBean
        val history = historyHistoryBox.get(CompexHistoryStrength.makeId(response.trainingProgram.toLong(), 1L))
        history?.let {
            stageConfig.historyUpStrength = it.upStrength
            stageConfig.historyDownStrength = it.downStrength

            uiLastStrength.set(it.upStrength.toString())
        }
    }

    override fun saveHistoryStr() {
        currentCompexConfig?.let {
            val historyHistoryBox = ObjectBox.boxFor(CompexHistoryStrength::class.java)
            val stageConfig = it.configList[0] as EmsPreConfigBean
            // The id is derived the same way as in resetHistoryStrength, so each program keeps one
            // stored record.
            historyHistoryBox.put(
                CompexHistoryStrength(
                    id = CompexHistoryStrength.makeId(it.trainingProgram.toLong(), 1L),
                    upStrength = stageConfig.upStrength,
                    downStrength = stageConfig.downStrength
                )
            )
        }
    }

    override fun sendSyncCommand(
        stage: Int,
        repeats: Int,
        minor: Int
    ) {
        // Before the base command goes out, shows the stored strength of the phase being entered:
        // minor 1 uses the up value, anything else the down value.
        currentStageConfig?.let {
            val tempStrength = if (minor == 1) {
                it.historyUpStrength
            } else {
                it.historyDownStrength
            }
            uiLastStrength.set(tempStrength.toString())
        }
        super.sendSyncCommand(stage, repeats, minor)
    }

    override fun resetData(
        data: EmsPreConfigResponse,
        currentStageConfig: EmsPreConfigBean
    ) {
        super.resetData(data, currentStageConfig)

        // Restores the counters shown for a resumed session.
        filedProgressText.set(currentRepeats.toString())
        fieldTotalText.set(currentStageConfig.loopNum.toString())

        /**
         * 同时更新脉冲频率和当前进度
         */
        val time = if (currentMinor == 1) {
            // Progress is a percentage of the phase time in milliseconds; e.g. upTime 5 and
            // minorRunTimes 2500 give 2500 / 5000 * 100 = 50.
            currentConfig.pulseFrequency = currentStageConfig.upFrequency
            (minorRunTimes / (currentStageConfig.upTime * 1000f) * 100)
        } else {
            currentConfig.pulseFrequency = currentStageConfig.downFrequency
            (minorRunTimes / (currentStageConfig.downTime * 1000f) * 100)
        }
        uiLoopProgress.postValue(EmsControlProgressAnimator(currentMinor, time))
    }

    override fun recoveryStageStrength(
        upStrength: Int,
        downStrength: Int,
        data: EmsPreConfigResponse,
        stageConfig: EmsPreConfigBean
    ) {
        stageConfig.upStrength = upStrength
        stageConfig.downStrength = downStrength
        // Marks the down strength as set by hand when it is not half the up strength, rounded;
        // e.g. up 15 gives 7.5, which rounds to 8, so down 8 stays unflagged and down 7 is
        // flagged.
        if (downStrength != (upStrength * 0.5).roundToInt()) {
            stageConfig.isChangeDownStrength = true
        }
    }

    override fun computeStageStrength(strength: Int) {
        currentStageConfig?.let {
            // While the main phase runs and the down strength was not set by hand, the down
            // strength follows half of the new strength; e.g. 9 gives 4.5, which rounds to 5.
            if (currentMinor == 1 && !it.isChangeDownStrength) {
                it.downStrength = (strength * 0.5).roundToInt()
            }
        }
    }

    override fun computeRecords(method: Int) {
        getTrainRecords()?.let {
            currentCompexConfig?.let { response ->
                val time = System.currentTimeMillis()
                // Guards the configList[0] cast below.
                if (response.configList.size >= 1) {
                    val stageConfig = response.configList[0] as EmsPreConfigBean
                    // When method is 4, the record uses the full loop count, phase 2 and the whole
                    // down time. Any other method records the current repeat, phase and elapsed
                    // time.
                    if (method == 4) {
                        TrainRecordUtils.computeLoopRecords(
                            response,
                            stageConfig,
                            it,
                            stageConfig.loopNum,
                            2,
                            (stageConfig.downTime * 1000L),
                            time
                        )
                    } else {
                        TrainRecordUtils.computeLoopRecords(
                            response,
                            response.configList[0] as EmsPreConfigBean,
                            it,
                            currentRepeats,
                            currentMinor,
                            minorRunTimes,
                            System.currentTimeMillis()
                        )
                    }
                }
            }
        }
    }

    override fun onRunTimerTick(mills: Long) {
        super.onRunTimerTick(mills)
        val stageConfig = currentStageConfig ?: return

        // Elapsed time only grows by whole ticks, so phase ends are checked at intervalMills
        // steps.
        minorRunTimes += intervalMills
        if (currentMinor == 1) {
            // Dividing by time * 10 equals dividing by time * 1000 and multiplying by 100; e.g.
            // upTime 10 after 8 ticks gives 4000 / 100 = 40 percent.
            val time = (minorRunTimes / (stageConfig.upTime * 10f))
            uiLoopProgress.postValue(EmsControlProgressAnimator(1, time))
            // If a strength update is running or the device cannot take data, the switch waits and
            // is retried on a later tick. Meanwhile elapsed time keeps growing, so progress can
            // pass 100.
            if (minorRunTimes >= (stageConfig.upTime * 1000) && !isUpdatingStrength && emsViewModel.checkCanSendData()) {
                // Strength is applied before currentMinor and the timer change, and the command
                // goes out last with phase 2.
                resetStrengthByMinor(stageConfig, 2)
                currentMinor = 2
                minorRunTimes = 0L

                sendSyncCommand(currentStage, currentRepeats, 2)
            }
        } else {
            val time = (minorRunTimes / (stageConfig.downTime * 10f))
            uiLoopProgress.postValue(EmsControlProgressAnimator(2, time))
            if (minorRunTimes >= (stageConfig.downTime * 1000) && emsViewModel.checkCanSendData()) {
                val nextLoopIndex = currentRepeats + 1
                // Example: with loopNum 3, finishing the secondary phase of repeat 3 gives 4 > 3,
                // which ends training.
                if (nextLoopIndex > stageConfig.loopNum) {
                    // 多组已结束了
                    sendEndTraining()
                } else {
                    // A running strength update postpones the new loop to a later tick. Elapsed
                    // time is not reset in the meantime.
                    if (!isUpdatingStrength) {
                        // 从次级开始新的一轮，主极强度从头开始,时间从次级结束再到主极结束
                        resetStrengthByMinor(stageConfig, 1)
                        minorRunTimes = 0L
                        currentMinor = 1
                        currentRepeats += 1

                        sendSyncCommand(currentStage, currentRepeats, currentMinor)
                        filedProgressText.set(currentRepeats.toString())
                        // Resets the progress bar to 0 for the new main phase.
                        uiLoopProgress.postValue(EmsControlProgressAnimator(currentMinor, 0f))
                    }
                }
            }
        }
    }

    /**
     * 按照主次极更新强度
     */
    private fun resetStrengthByMinor(stageConfig: EmsPreConfigBean, tagMinor: Int) {
        // Only the first part's strength changes. Parts are posted even when null.
        parts?.let {
            it[0]?.strength = if (tagMinor == 1) {
                stageConfig.upStrength
            } else {
                stageConfig.downStrength
            }
        }

        observableMuscle.postValue(parts)
    }

    /**
     * Shows the loop count. It is set in resetData from loopNum.
     */
    val fieldTotalText = ObservableField("")
    /**
     * Shows the current repeat. It starts at "1" and is updated on each new loop.
     */
    val filedProgressText = ObservableField("1")

    /**
     * Carries the phase and its progress percentage. It is posted from the timer, so postValue is
     * used.
     */
    val uiLoopProgress = MutableLiveData<EmsControlProgressAnimator>()
}
