/*
 * Runs a Compex program one stage at a time. Each stage lasts its upTime in seconds, and the run
 * timer counts that time in minorRunTimes; when a stage has run its full time, the code either
 * moves to the next stage and sends a sync command or, after the last stage, ends the training.
 * resetData sets up the stage counters and ring progress for a new configuration, and the tick
 * handler keeps them current. The last strength is saved per training program in ObjectBox by
 * saveHistoryStr and read back by resetHistoryStrength under the same id.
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

class CompexStageControlViewModel(emsViewModel: BaseEmsControlViewModel, parentViewModel: ActivityEmsControlFreeViewModel)
    : BaseCompexControlViewModel(emsViewModel, parentViewModel) {

    /**
     * Total number of stages and the 1-based number of the current stage, shown as progress text;
     * both are set in resetData and the current one again on every stage change.
     */
    val fieldTotalText = ObservableField("")
    val filedProgressText = ObservableField("1")

    /**
     * 外圈圆环进度
     */
    val uiCircleProgress = MutableLiveData<Float>()

    override fun resetHistoryStrength(response: EmsPreConfigResponse) {
        // Uses the same makeId(program, 1) key that saveHistoryStr writes, so a program with no
        // saved strength leaves the stages and uiLastStrength untouched.
        val model = ObjectBox.boxFor(CompexHistoryStrength::class.java).get(CompexHistoryStrength.makeId(response.trainingProgram.toLong(), 1))
        if (model != null) {
            for (stage in response.configList) {
                stage.historyUpStrength = model.upStrength
            }
            uiLastStrength.set(model.upStrength.toString())
        }
    }

    override fun resetData(data: EmsPreConfigResponse, currentStageConfig: EmsPreConfigBean) {
        super.resetData(data, currentStageConfig)

        filedProgressText.set(currentStage.toString())
        fieldTotalText.set(data.configList.size.toString())
        // Ring progress as a percentage of the stage time; for example minorRunTimes 15000 with
        // upTime 30 gives 15000 / 30000 × 100 = 50.
        uiCircleProgress.postValue(minorRunTimes.toFloat() / (currentStageConfig.upTime * 1000) * 100f)

        currentConfig.pulseFrequency = currentStageConfig.upFrequency
    }

    /**
     * Writes only the up strength into the stage config; downStrength and data are not read here.
     */
    override fun recoveryStageStrength(upStrength: Int, downStrength: Int, data: EmsPreConfigResponse,
                                       stageConfig: EmsPreConfigBean) {
        stageConfig.upStrength = upStrength
    }

    override fun onRunTimerTick(mills: Long) {
        super.onRunTimerTick(mills)

        currentStageConfig?.let { config ->
            minorRunTimes += intervalMills
            // Dividing by upTime × 10 gives the same percentage as resetData (15000 / 300 = 50).
            // While the stage cannot advance, the value can rise past 100.
            uiCircleProgress.postValue(minorRunTimes.toFloat() / (config.upTime * 10))

            // If the device cannot take data yet, or a strength update is in progress, the stage
            // does not advance and minorRunTimes keeps growing until a later tick.
            if (minorRunTimes >= config.upTime * 1000 && emsViewModel.checkCanSendData()) {
                // currentStage is 1-based, so reaching the list size means the last stage has
                // finished.
                if (currentStage == currentCompexConfig!!.configList.size) {
                    sendEndTraining()
                } else if (!isUpdatingStrength) {
                    minorRunTimes = 0
                    currentStage += 1
                    filedProgressText.set(currentStage.toString())
                    // Indexes with currentStage − 1 because the stage numbers start at 1.
                    currentStageConfig = currentCompexConfig?.configList?.get(currentStage - 1)
                    sendSyncCommand(currentStage, 1, 1)
                }
            }
        }

    }

    override fun saveHistoryStr() {
        // Saves the first part's strength, or 0 when there are no parts, as the program's history
        // strength.
        val strength: Int = if (parts.isNullOrEmpty()) 0 else parts!![0].strength
        currentCompexConfig?.let {
            ObjectBox.boxFor(CompexHistoryStrength::class.java).put(
                    CompexHistoryStrength(CompexHistoryStrength.makeId(it.trainingProgram.toLong(), 1), strength)
            )
        }
    }

    override fun computeStageStrength(strength: Int) {

    }

    override fun computeRecords(method: Int) {
        val record = getTrainRecords()
        val config = currentCompexConfig
        if (record != null && config != null && config.configList.size > 0) {
            val readyTimes = System.currentTimeMillis()
            // Method 4 is the end of training: the records are computed as though every stage ran,
            // with the last stage at its full upTime in milliseconds.
            if (method == 4) {
                TrainRecordUtils.computeStageRecords(record,
                        config,
                        config.configList.size,
                        config.configList[config.configList.size - 1].upTime * 1000L,
                        readyTimes)
                record.endTimes = readyTimes  // 最终结束时间
            } else {
                // Any other method records progress only up to the current stage and the time
                // elapsed in it.
                TrainRecordUtils.computeStageRecords(record,
                        config,
                        currentStage,
                        minorRunTimes,
                        System.currentTimeMillis())
            }
        }
    }
}
