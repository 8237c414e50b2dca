/*
 * Runs a three-stage stimulation program on a timer. Stage 1 runs one pull phase, stage 2
 * alternates pull and relax phases for loopNum repeats, and stage 3 runs one phase and then ends
 * the training. On each tick, onRunTimerTick adds to minorRunTimes and updates the progress fields
 * bound to the UI. Once a phase's time has elapsed and the device can take data, it advances
 * currentStage, currentMinor or currentRepeats, writes the new strength into the first muscle part
 * and sends a sync command. Later stages' strengths are derived from earlier ones, and
 * per-program, per-stage strengths are stored in ObjectBox and read back as history values. Most
 * methods need configList to hold at least three entries and return early otherwise.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlerel.mofitapp.data.model.bean.CompexHistoryStrength
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.utils.TrainRecordUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Only the first element of parts has its strength set by this class.
 */
class CompexStageAndLoopControlViewModel(emsViewModel: BaseEmsControlViewModel,parentViewModel: ActivityEmsControlFreeViewModel):
    BaseCompexControlViewModel(emsViewModel,parentViewModel){

    /**
     * 总的组数
     */
    val fieldTotalText = ObservableField("")

    /**
     * Current repeat number shown beside fieldTotalText. It reads "1" in stages 1 and 2 after a
     * switch, and loopNum in stage 3.
     */
    val filedProgressText = ObservableField("1")
    /**
     * Tick period in ms. Each onRunTimerTick adds this to minorRunTimes, so phase timing advances
     * in steps of 500.
     */
    override val intervalMills: Long
        get() = 500L

    /**
     * Percent of stage 1 elapsed, from 0 to 100. It is set to 100 once stage 1 is left.
     */
    val uiLeftProgress = ObservableField<Int>(0)

    /**
     * Percent of stage 3 elapsed. It is reset to 0 whenever the stage is switched or restored.
     */
    val uiRightProgress = ObservableField<Int>(0)

    val uiNextEnabled = ObservableField<Boolean>(false)

    val uiLastEnabled = ObservableField<Boolean>(false)

    /**
     * Stage 2 loop animation. The first argument is the phase (1 pull, 2 relax) and the second is
     * the percent of that phase elapsed.
     */
    val uiLoopProgress = MutableLiveData<EmsControlProgressAnimator>()

    override fun resetHistoryStrength(response: EmsPreConfigResponse) {
        // Reads stored strengths off the main thread. A config entry with no stored record keeps
        // its history values unchanged.
        viewModelScope.launch (Dispatchers.IO){
            val boxCompaceStrength = ObjectBox.boxFor(CompexHistoryStrength::class.java)

            response.configList.forEach {
                // The record id combines trainingProgram and stage, matching the ids written by
                // saveHistoryStr.
                val compaceStrength = boxCompaceStrength[CompexHistoryStrength.makeId(response.trainingProgram.toLong(), it.stage.toLong())]
                compaceStrength?.apply {
                    it.historyUpStrength = upStrength
                    it.historyDownStrength = downStrength
                }
            }
            // Shows the current stage's history pull strength after every entry has been filled.
            uiLastStrength.set("${currentStageConfig?.historyUpStrength}")
        }
    }

    override fun resetData(data: EmsPreConfigResponse, currentStageConfig: EmsPreConfigBean) {
        super.resetData(data, currentStageConfig)
        if (data.configList.size >= 3){
            val bean1 = data.configList[1]//属性
            fieldTotalText.set(bean1.loopNum.toString())
            // When observableWork is 4, forward navigation is disabled, and back navigation is
            // disabled in stages 2 and 3.
            val finishType = observableWork.value == 4
            when(currentStage){
                1 -> {
                    filedProgressText.set("1")
                    uiLeftProgress.set(0)
                    uiRightProgress.set(0)
                    uiLastEnabled.set(false)
                    uiNextEnabled.set(!finishType)
                    uiLoopProgress.postValue(EmsControlProgressAnimator(1,0F))
                    currentConfig.pulseFrequency = currentStageConfig.upFrequency
                }
                2 -> {
                    filedProgressText.set("$currentRepeats")
                    uiLastEnabled.set(!finishType)
                    uiNextEnabled.set(!finishType)
                    uiLeftProgress.set(100)
                    uiRightProgress.set(0)

                    var progress = 0F
                    if (currentMinor == 1){
                        currentConfig.pulseFrequency = currentStageConfig.upFrequency
                        // Percent through the current phase. For example, upTime 4 and
                        // minorRunTimes 1000 give 1000 / 4000 * 100 = 25.
                        progress = minorRunTimes / (currentStageConfig.upTime * 1000F) * 100
                    }else{
                        currentConfig.pulseFrequency = currentStageConfig.downFrequency
                        progress = minorRunTimes / (currentStageConfig.downTime * 1000F) * 100
                    }

                    uiLoopProgress.postValue(EmsControlProgressAnimator(1,progress))
                }
                3 -> {
                    currentConfig.pulseFrequency = currentStageConfig.upFrequency
                    filedProgressText.set(bean1.loopNum.toString())
                    uiLastEnabled.set(!finishType)
                    uiNextEnabled.set(false)
                    uiLeftProgress.set(100)
                    uiRightProgress.set(0)
                    // Stage 3 shows the loop animation as a finished relax phase.
                    uiLoopProgress.postValue(EmsControlProgressAnimator(2,100F))
                }
            }
        }
    }


    /**
     * Applies restored strengths to the current stage and fills the other stages from them.
     */
    override fun recoveryStageStrength(upStrength: Int, downStrength: Int, data: EmsPreConfigResponse, stageConfig: EmsPreConfigBean) {
        if (data.configList.size >= 3){
            when(currentStage){
                1 -> computeStage1(upStrength,data,stageConfig)
                2 -> computeStage2(upStrength,downStrength,data,stageConfig)
                3 -> computeStage3(upStrength,data,stageConfig)
            }
        }
    }

    private fun computeStage1(upStrength: Int, data: EmsPreConfigResponse, stageConfig: EmsPreConfigBean){
        stageConfig.upStrength = upStrength
        val bean2 = data.configList[1]
        bean2.resetCustom()
        // Stage 2 is derived from stage 1. For example, upStrength 50 gives pull 40 and relax
        // round(20.0) = 20, and stage 3 starts at 20.
        bean2.upStrength = (upStrength * 0.8).roundToInt()//轻拉 80%
        bean2.downStrength = (upStrength * 0.8 * 0.5).roundToInt()//舒张 50%
        val bean3 = data.configList[2]
        bean3.upStrength = bean2.downStrength
    }

    private fun computeStage2(upStrength: Int, downStrength: Int, data: EmsPreConfigResponse, stageConfig: EmsPreConfigBean){
        stageConfig.upStrength = upStrength
        stageConfig.downStrength = downStrength
        //舒张强度不是默认的 50% 时，标记为手动修改
        if (downStrength != (upStrength * 0.5).roundToInt()){
            stageConfig.isChangeDownStrength = true
        }

        val bean3 = data.configList[2]
        bean3.upStrength = downStrength

        val bean1 = data.configList[0]
        // Back-fills stage 1 only when it has no strength yet. Here 30 / 0.8 = 37.5 truncates to
        // 37, while the other back-fills round.
        if (bean1.upStrength <= 0 && upStrength > 0){
            bean1.upStrength = (upStrength / 0.8).toInt()
        }
    }

    private fun computeStage3(upStrength: Int, data: EmsPreConfigResponse, stageConfig: EmsPreConfigBean){
        stageConfig.upStrength = upStrength
        val bean2 = data.configList[1]
        // Reverses the stage 2 rules only when stage 2 is still empty. For example, stage 3
        // strength 20 gives relax 20 and pull 40.
        if (bean2.upStrength <= 0 && upStrength > 0){
            bean2.resetCustom()
            bean2.downStrength = upStrength
            bean2.upStrength = (upStrength / 0.5).roundToInt()//舒张 50%
        }

        val bean1 = data.configList[0]
        if (bean1.upStrength <= 0 && upStrength > 0){
            // Continues the same chain back to stage 1: 20 / 0.5 / 0.8 = 50.
            bean1.upStrength = (upStrength / 0.5 / 0.8).roundToInt()//舒张 50%
        }
    }

    /**
     * Handles a live strength change. Stage 3 has nothing after it to derive, so it has no branch.
     */
    override fun computeStageStrength(strength: Int) {
        val compexConfig = currentCompexConfig?:return
        if (compexConfig.configList.size < 3){
            return
        }
        when(currentStage){
            1 -> compexConfigStage1(compexConfig,strength)
            2 -> compexConfigStage2(compexConfig,strength)
        }
    }

    private fun compexConfigStage2(compexConfig: EmsPreConfigResponse, strength: Int){
        val bean2 = compexConfig.configList[1]
        // Relax follows half the pull only during the pull phase and only while relax has not been
        // set by hand. For example, 45 gives round(22.5) = 23.
        if (currentMinor == 1 && !bean2.isChangeDownStrength){
            bean2.downStrength = (strength * 0.5).roundToInt()
        }

        val bean3 = compexConfig.configList[2]
        // Stage 3 always tracks stage 2 relax, whether or not relax was recomputed above.
        bean3.upStrength = bean2.downStrength
    }

    /**
     * Uses the same 80% and 50% rules as computeStage1, but does not store the strength on the
     * stage 1 config.
     */
    private fun compexConfigStage1(compexConfig: EmsPreConfigResponse, strength: Int){
        val bean2 = compexConfig.configList[1]
        bean2.resetCustom()
        bean2.upStrength = (strength * 0.8).roundToInt()//轻拉 80%
        bean2.downStrength = (strength * 0.8 * 0.5).roundToInt()//舒张 50%

        val bean3 = compexConfig.configList[2]
        bean3.upStrength = bean2.downStrength
    }

    override fun onRunTimerTick(
        mills: Long
    ) {
        super.onRunTimerTick(mills)
        val compexConfig = currentCompexConfig?:return
        // Elapsed time keeps growing while a transition is blocked, so the switch happens on the
        // first later tick where both conditions allow it.
        minorRunTimes += intervalMills
        //判断当前的状态来决定当前的进度

        val config = currentStageConfig ?: return
        when (currentStage) {
            1 -> {
                uiNextEnabled.set(true)

                // upTime is in seconds. For example, upTime 10 and 4000 ms elapsed give 40.
                uiLeftProgress.set((minorRunTimes / (config.upTime * 1000F) * 100).toInt())
                //大于设置的时间
                if (minorRunTimes >= config.upTime * 1000 && !isUpdatingStrength && emsViewModel.checkCanSendData()){

                    // The move to stage 2 resets the phase timer, loads the stage 2 pull strength
                    // into the muscle, then sends repeat 1, phase 1.
                    minorRunTimes = 0

                    //进入第二阶段
                    currentStage++
                    currentStageConfig = compexConfig.configList[currentStage - 1]

                    //设置强度
                    resetStrengthByTag(currentStageConfig, 1)

                    //发送命令，切换强度
                    sendSyncCommand(currentStage,1,1)
                }
            }
            2 -> {
                uiNextEnabled.set(true)
                uiLastEnabled.set(true)
                val currentConfig = config
                // eventLoop switches between pull and relax and counts repeats.
                eventLoop(currentConfig)
            }
            3 -> {
                //循环1次，就直接结束
                uiNextEnabled.set(false)

                //计算比例、
                uiRightProgress.set(
                    (minorRunTimes / (config.upTime * 1000F) * 100).toInt()
                )
                // Unlike the other transitions, ending does not wait for checkCanSendData or
                // isUpdatingStrength.
                if (minorRunTimes >= config.upTime * 1000){
                    sendEndTraining()
                }
            }
        }
    }

    /**
     * Runs on each stage 2 tick. Dividing by time * 10 equals ms / (time * 1000) * 100, so upTime
     * 5 and 2500 ms give 50.
     */
    private fun eventLoop(config: EmsPreConfigBean){
        if (currentMinor == 1){

            //轻拉
            val progress = minorRunTimes / (config.upTime * 10F)
            uiLoopProgress.postValue(
                EmsControlProgressAnimator(1, progress)
            )

            //上拉时间结束
            if (minorRunTimes >= config.upTime * 1000 &&
                emsViewModel.checkCanSendData() && !isUpdatingStrength
            ){
                //进入舒张阶段
                resetStrengthByTag(config, 2)
                currentMinor = 2
                minorRunTimes = 0

                //发送命令，切换强度
                sendSyncCommand(currentStage,currentRepeats,currentMinor)
            }
        }else{
            //舒张
            val progress = minorRunTimes / (config.downTime * 10F)
            uiLoopProgress.postValue(
                EmsControlProgressAnimator(2, progress)
            )

            // The relax of the last repeat leads into stage 3. With loopNum 3, repeats run 1, 2
            // and 3, and after the third relax 4 > 3.
            if (minorRunTimes >= config.downTime * 1000 &&
                emsViewModel.checkCanSendData() && !isUpdatingStrength
            ){
                //判断当前是否轮数判断
                if (currentRepeats + 1 > config.loopNum) {
                    //完成这一阶段，直接进入下一阶段
                    minorRunTimes = 0
                    // Counters reset before currentStageConfig changes, so stage 3 starts from
                    // zero in its pull phase.
                    currentRepeats = 1
                    currentMinor = 1
                    currentStage++
                    //初始化第二个数据
                    currentStageConfig = currentCompexConfig?.configList?.get(currentStage - 1)

                    resetStrengthByTag(currentStageConfig, currentMinor)

                    //发送命令，切换强度
                    sendSyncCommand(currentStage,1,currentMinor)
                }else{
                    //设置属性
                    //轮数还不够，继续循环
                    minorRunTimes = 0

                    // The next repeat restarts with this stage's pull strength.
                    currentMinor = 1//回到上拉状态
                    currentRepeats++
                    filedProgressText.set("${currentRepeats}")

                    //设置强度
                    resetStrengthByTag(config, 1)

                    //发送命令，切换强度
                    sendSyncCommand(currentStage,currentRepeats,currentMinor)
                }
            }
        }
    }

    /**
     * Writes the pull or relax strength into the first muscle part and posts the whole list so
     * observers refresh. A null config does nothing.
     */
    private fun resetStrengthByTag(config: EmsPreConfigBean?, tagMinor: Int){
        config?:return
        val tempData = parts
        val bean = tempData?.get(0)
        bean?.apply {
            strength = if (tagMinor == 1){
                config.upStrength
            }else{
                config.downStrength
            }
        }
        observableMuscle.postValue(parts)
    }

    override fun saveHistoryStr() {
        //存储各阶段历史强度
        val compexConfig = currentCompexConfig?:return
        val temps = ArrayList<CompexHistoryStrength>()
        // Stage 2 stores both pull and relax strengths, while every other stage stores only
        // upStrength.
        compexConfig.configList.forEach {
            //历史强度保存
            if (it.stage == 2){//梳理阶段
                val compaceStrength = CompexHistoryStrength(
                    CompexHistoryStrength.makeId(
                        compexConfig.trainingProgram.toLong(),
                        it.stage.toLong()
                    ),
                    it.upStrength,
                    it.downStrength
                )
                temps.add(compaceStrength)
            }else{
                val compaceStrength = CompexHistoryStrength(
                    CompexHistoryStrength.makeId(
                        compexConfig.trainingProgram.toLong(),
                        it.stage.toLong()
                    ),
                    it.upStrength,
                )
                temps.add(compaceStrength)
            }
        }
        if (temps.isNotEmpty()) {
            val boxCompaceStrength = ObjectBox.boxFor(CompexHistoryStrength::class.java)
            // Writes all records in one call. Records sharing an id are replaced, so each program
            // and stage keeps a single entry.
            boxCompaceStrength.put(temps)
        }
    }

    override fun computeRecords(method: Int) {
        //结束去吧记录缓存
        val record  = getTrainRecords()?:return
        val config = currentCompexConfig ?: return
        val curTime = System.currentTimeMillis()
        if (config.configList.size < 3) {return}
        //录入数据
        if (method == 4){//随时结束
            val bean = config.configList[2]
            // Records the program as fully finished: stage 3 with its full downTime in ms, repeat
            // 1, phase 1.
            TrainRecordUtils.computeNormal(record, config, 3, bean.downTime * 1000L, 1, 1, curTime)
        }else{
            // Otherwise records the actual stage, repeat, phase and elapsed time of the current
            // phase.
            TrainRecordUtils.computeNormal(record, config, currentStage, minorRunTimes, currentRepeats, currentMinor, curTime)
        }
    }

    /**
     * 按 dif 切换阶段
     */
    fun onUpdateSync(dif: Int){
        if (currentCompexConfig == null || currentCompexConfig!!.configList.size < 3){
            return
        }

        val config = currentCompexConfig?:return
        // Ignores switching while training is not running or the device cannot take data.
        if (!checkRunning() || !emsViewModel.checkCanSendData()){
            return
        }

        // dif is added to the current stage, so -1 from stage 2 gives 1. A result outside 1..3
        // finds no config and returns.
        val stageNow = currentStage + dif
        //获取当前数据配置，剩余数据配置
        val nextInfo = currentCompexConfig?.configList?.getOrNull(stageNow -1)?:return

        // The parent's train timer is paused across the switch and resumed after the command is
        // sent.
        parentViewModel.pauseTrainTimer()
        uiLastEnabled.set(stageNow > 1)
        uiNextEnabled.set(stageNow < 3)
        uiLastStrength.set("${nextInfo.historyUpStrength}")

        when(stageNow){
            1 -> {
                uiLeftProgress.set(0)
                uiRightProgress.set(0)

                filedProgressText.set("1")
                uiLoopProgress.postValue(EmsControlProgressAnimator(1,0F))
            }
            2 -> {
                uiLeftProgress.set(100)
                uiRightProgress.set(0)

                filedProgressText.set("1")
                uiLoopProgress.postValue(EmsControlProgressAnimator(1,0F))
            }
            3 -> {
                uiLeftProgress.set(100)
                uiRightProgress.set(0)

                filedProgressText.set(config.configList[1].loopNum.toString())
                uiLoopProgress.postValue(EmsControlProgressAnimator(2,100F))
                // currentMinor is read before it is reset below. If a pull phase is being left,
                // the live strength becomes stage 3's upStrength and is then written back to the
                // muscle unchanged.
                if (currentMinor == 1){
                    //保存当前的轻拉的强度
                    nextInfo.upStrength = parts?.get(0)?.strength?:0
                }
            }
        }

        // Every switch starts the new stage at repeat 1 in the pull phase.
        currentRepeats = 1
        currentMinor = 1

        minorRunTimes = 0
        currentStage = stageNow
        currentStageConfig = nextInfo

        val tempData = parts
        // The muscle takes the new stage's pull strength.
        tempData?.get(0)?.strength = nextInfo.upStrength
        observableMuscle.postValue(parts)

        sendSyncCommand(currentStage,currentRepeats,currentMinor)
        parentViewModel.resumeTrainTimer()
    }

    override fun sendSyncCommand(stage: Int, repeats: Int, minor: Int) {
        currentStageConfig?.apply {
            //切换前更新强度
            val tempStrength = if (minor == 1) historyUpStrength else historyDownStrength
            uiLastStrength.set("$tempStrength")
        }
        super.sendSyncCommand(stage, repeats, minor)
    }
}
