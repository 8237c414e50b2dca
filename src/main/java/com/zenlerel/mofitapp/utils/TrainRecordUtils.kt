/*
 * Appends rebuilt EmsRecordBean segments to an EmsRecordInfo, covering the span from the saved
 * offline point (stage, repeats, minor and stageMills) to the current position the caller passes
 * in. computeFreeRecords copies the last record's settings. computeStageRecords and computeNormal
 * walk the stages from recordInfo.stage to currentStage and read each stage's EmsPreConfigBean
 * from configList. computeNormal hands stage 2 to the private computeLoopRecords, which walks
 * repeats and emits up/down pairs through addLoopRecords. Durations are built in milliseconds from
 * upTime/downTime (seconds) and stageMills/currentMsec (milliseconds), then divided by 1000; no
 * method removes existing records.
 */
package com.zenlerel.mofitapp.utils

import com.zenlerel.ktx.ext.logd
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo

/**
 * Rebuilds the records of an EMS session for the time the app was offline: each method appends
 * EmsRecordBean entries to recordInfo.records with minorRunTimes in seconds, and all entries of
 * one call share the same timestamp.
 */
object TrainRecordUtils {

    /**
     * Adds at most one record. Its ten muscle values and pulse settings are copied from
     * recordInfo.finalRecord; only the timestamp, duration and type are new. When there is no
     * previous record, nothing is appended.
     */
    fun computeFreeRecords(
        recordInfo: EmsRecordInfo,
        currentMills: Long,
        offLineTimes: Float,
        type: Int = 1,
        isCheck: Boolean = false,
        isUpdate: Boolean = false
    ) {
        // Only with isCheck is a negative offline duration rejected. Without isCheck, a negative
        // value is stored as given.
        if (isCheck && offLineTimes < 0) {
            return
        }
        // With isUpdate an open segment (-1) takes the duration instead of a new one being added.
        val lastRecord = recordInfo.finalRecord
        // If isUpdate is set but the last duration is not -1, the call falls through and appends a
        // new record instead.
        if (isUpdate && lastRecord?.minorRunTimes == -1f) {
            lastRecord.minorRunTimes = offLineTimes
            return
        }
        if (lastRecord != null) {
            val record = EmsRecordBean(
                muscle1 = lastRecord.muscle1,
                muscle2 = lastRecord.muscle2,
                muscle3 = lastRecord.muscle3,
                muscle4 = lastRecord.muscle4,
                muscle5 = lastRecord.muscle5,
                muscle6 = lastRecord.muscle6,
                muscle7 = lastRecord.muscle7,
                muscle8 = lastRecord.muscle8,
                muscle9 = lastRecord.muscle9,
                muscle10 = lastRecord.muscle10,
                pulseInterval = lastRecord.pulseInterval,
                pulsePause = lastRecord.pulsePause,
                pulseIncrement = lastRecord.pulseIncrement,
                pulseWidth = lastRecord.pulseWidth,
                pulseFrequency = lastRecord.pulseFrequency,
                pointTimeUnix = currentMills / 1000,
                pointMills = currentMills,
                minorRunTimes = offLineTimes,
                type = type
            )
            recordInfo.records.add(record)
        }
    }

    /**
     * Emits one record per stage, from the offline stage through currentStage. Every record
     * carries muscle1 from the last record (0 when there is none) and each stage's upFrequency. No
     * stage is expanded into repeats here.
     */
    fun computeStageRecords(
        recordInfo: EmsRecordInfo,
        compexConfig: EmsPreConfigResponse,
        currentStage: Int,
        currentMsec: Long,
        currentMills: Long
    ) {
        val muscle1 = recordInfo.finalRecord?.muscle1 ?: 0
        for (stage in recordInfo.stage..currentStage) {
            // Stage numbers are 1-based, so stage N reads configList[N - 1]. A stage of 0, or one
            // beyond the list size, throws IndexOutOfBoundsException.
            val stageConfig = compexConfig.configList[stage - 1]
            // Example: offline in stage 1 with stageMills 3000 and upTime 10, now in stage 2 with
            // currentMsec 4000. Stage 1 gets (10000 - 3000) / 1000 = 7 s and stage 2 gets 4 s.
            // When the offline and current stage are the same, only currentMsec - stageMills is
            // counted.
            val offRunTimes = if (stage == currentStage) {
                //当前阶段时间
                if (recordInfo.stage == currentStage) {
                    currentMsec - recordInfo.stageMills
                } else {
                    currentMsec
                }
            } else {
                if (stage == recordInfo.stage) {
                    stageConfig.upTime * 1000 - recordInfo.stageMills
                } else {
                    stageConfig.upTime * 1000L
                }
            }
            recordInfo.records.add(
                EmsRecordBean(
                    muscle1 = muscle1,
                    pulseFrequency = stageConfig.upFrequency,
                    pulseIncrement = compexConfig.incr,
                    pulseWidth = compexConfig.wdth,
                    pointTimeUnix = currentMills / 1000,
                    pointMills = currentMills,
                    minorRunTimes = offRunTimes / 1000f,
                    type = 1
                )
            )
            // The range already stops at currentStage. If recordInfo.stage is greater than
            // currentStage, the range is empty and nothing is added.
            if (stage == currentStage) {
                break
            }
        }
    }

    /**
     * @param currentMsec  当前阶段运行时间
     * @param currentMills  当前时间戳
     */
    fun computeNormal(
        recordInfo: EmsRecordInfo,
        compexConfig: EmsPreConfigResponse,
        currentStage: Int,
        currentMsec: Long,
        currentRepeats: Int,
        currentMinor: Int,
        currentMills: Long
    ) {
        logd("离线阶段数据:$recordInfo", "TrainRecordUtils")
        logd(
            "当前阶段信息:currentStage:$currentStage;currentMsec:$currentMsec;currentRepeats:$currentRepeats" +
                    ";currentMinor:$currentMinor;currentMills:$currentMills", "TrainRecordUtils"
        )
        // Unlike computeStageRecords, non-loop stages here take muscle1 from each stage's
        // upStrength rather than from the last record.
        for (stage in recordInfo.stage..currentStage) {
            logd("遍历stage:$stage", "TrainRecordUtils")
            val stageConfig = compexConfig.configList[stage - 1]
            // Stage 2 is the repeating stage. Its records come from computeLoopRecords as up and
            // down segments per repeat, not as one segment.
            if (stage == 2) {
                // Repeats start at the offline repeat only if the session went offline inside
                // stage 2, and otherwise at 1. They end at currentRepeats if the session is still
                // in stage 2, and otherwise at the full loopNum.
                val startLoop = if (recordInfo.stage == stage) recordInfo.repeats else 1
                val endLoop = if (currentStage == stage) currentRepeats else stageConfig.loopNum
                // -1 marks that the current position is outside stage 2. As long as repeat numbers
                // are not negative, no repeat is then cut short as the current one.
                val currentLoop = if (currentStage == stage) {
                    currentRepeats
                } else {
                    -1
                }
                // Likewise, -1 marks that the offline point was outside stage 2, so no repeat is
                // given only the offline remainder.
                val offLoopNum = if (recordInfo.stage == stage) {
                    recordInfo.repeats
                } else {
                    -1
                }
                computeLoopRecords(
                    compexConfig, stageConfig, recordInfo,
                    startLoop, endLoop,
                    currentLoop, offLoopNum,
                    currentMinor, currentMsec, currentMills
                )
            } else {
                // These are the same duration rules as in computeStageRecords: partial time for
                // the offline and current stages, and full upTime for stages passed through in
                // between.
                val offRunTimes = if (stage == currentStage) {
                    //当前阶段时间
                    if (recordInfo.stage == currentStage) {
                        currentMsec - recordInfo.stageMills
                    } else {
                        currentMsec
                    }
                } else {
                    if (stage == recordInfo.stage) {
                        stageConfig.upTime * 1000 - recordInfo.stageMills
                    } else {
                        stageConfig.upTime * 1000L
                    }
                }
                recordInfo.records.add(
                    EmsRecordBean(
                        muscle1 = stageConfig.upStrength,
                        pulseFrequency = stageConfig.upFrequency,
                        pulseIncrement = compexConfig.incr,
                        pulseWidth = compexConfig.wdth,
                        pointTimeUnix = currentMills / 1000,
                        pointMills = currentMills,
                        minorRunTimes = offRunTimes / 1000f,
                        type = 1
                    )
                )
            }
            if (stage == currentStage) {
                break
            }
        }
        logd("已训练时长s:${recordInfo.totalMinorRunTimes}", "TrainRecordUtils")
    }

    /**
     * 从离线时的轮次补齐到当前轮次
     */
    fun computeLoopRecords(
        compexConfig: EmsPreConfigResponse,
        stageConfig: EmsPreConfigBean,
        recordInfo: EmsRecordInfo,
        currentRepeats: Int,
        currentMinor: Int,
        currentMsec: Long,
        currentMills: Long
    ) {
        // This assumes the offline point and the current point lie in the same loop stage. Repeats
        // run from recordInfo.repeats to currentRepeats; the first is treated as the offline
        // repeat and the last as the current one.
        computeLoopRecords(
            compexConfig, stageConfig, recordInfo,
            recordInfo.repeats, currentRepeats, currentRepeats, recordInfo.repeats,
            currentMinor, currentMsec, currentMills
        )
    }

    /**
     * 按轮次补齐循环阶段的记录
     */
    private fun computeLoopRecords(
        compexConfig: EmsPreConfigResponse,
        stageConfig: EmsPreConfigBean,
        recordInfo: EmsRecordInfo,
        startRepeats: Int,
        endRepeats: Int,
        currentRepeats: Int,
        offRepeats: Int,
        currentMinor: Int,
        currentMsec: Long,
        currentMills: Long
    ) {
        // Minor 1 is the up phase and any other minor is the down phase. Example: upTime 5 and
        // downTime 10, offline at repeat 2 in minor 1 with stageMills 2000, now at repeat 4 in
        // minor 2 with currentMsec 3000. Repeat 2 gives up 3 s and down 10 s, repeat 3 gives 5 s
        // and 10 s, and repeat 4 gives 5 s and 3 s.
        for (repeat in startRepeats..endRepeats) {
            // Offline and current point in the same repeat. With the same minor, only the elapsed
            // difference is added. Otherwise the rest of the up phase and the current down time
            // are added, which treats the offline phase as up and the current phase as down.
            if (repeat == offRepeats && repeat == currentRepeats) {
                //离线阶段同一轮
                if (currentMinor == recordInfo.minor) {
                    //上一阶段同一阶段
                    recordInfo.records.add(
                        EmsRecordBean(
                            muscle1 = if (currentMinor == 1) {
                                stageConfig.upStrength
                            } else {
                                stageConfig.downStrength
                            },
                            pulseFrequency = if (currentMinor == 1) {
                                stageConfig.upFrequency
                            } else {
                                stageConfig.downFrequency
                            },
                            pulseIncrement = compexConfig.incr,
                            pulseWidth = compexConfig.wdth,
                            pointTimeUnix = currentMills / 1000,
                            pointMills = currentMills,
                            minorRunTimes = (currentMsec - recordInfo.stageMills) / 1000F,
                            type = 1
                        )
                    )
                } else {
                    addLoopRecords(
                        compexConfig, stageConfig, recordInfo, currentMills,
                        upMinorRunTimes = (stageConfig.upTime * 1000 - recordInfo.stageMills) / 1000F,
                        downMinorRunTimes = currentMsec / 1000F
                    )
                }
            } else if (repeat == offRepeats) {
                //离线阶段末尾轮次 表示未完成轮次
                if (recordInfo.minor == 1) {
                    // The offline repeat has since finished. In the up phase, the rest of the up
                    // time plus a full downTime is added. In the down phase, only downTime * 1000
                    // - stageMills is added.
                    addLoopRecords(
                        compexConfig, stageConfig, recordInfo, currentMills,
                        upMinorRunTimes = (stageConfig.upTime * 1000 - recordInfo.stageMills) / 1000F,
                        downMinorRunTimes = stageConfig.downTime.toFloat()
                    )
                } else {
                    recordInfo.records.add(
                        EmsRecordBean(
                            muscle1 = stageConfig.downStrength,
                            pulseFrequency = stageConfig.downFrequency,
                            pulseIncrement = compexConfig.incr,
                            pulseWidth = compexConfig.wdth,
                            pointTimeUnix = currentMills / 1000,
                            pointMills = currentMills,
                            minorRunTimes = (stageConfig.downTime * 1000 - recordInfo.stageMills) / 1000F,
                            type = 1
                        )
                    )
                }
            } else if (repeat == currentRepeats) {
                // The current repeat was entered after the offline one. A current up phase gets
                // only currentMsec; a current down phase follows a full up phase.
                if (currentMinor == 1) {
                    recordInfo.records.add(
                        EmsRecordBean(
                            muscle1 = stageConfig.upStrength,
                            pulseFrequency = stageConfig.upFrequency,
                            pulseIncrement = compexConfig.incr,
                            pulseWidth = compexConfig.wdth,
                            pointTimeUnix = currentMills / 1000,
                            pointMills = currentMills,
                            minorRunTimes = currentMsec / 1000F,
                            type = 1
                        )
                    )
                } else {
                    addLoopRecords(
                        compexConfig, stageConfig, recordInfo, currentMills,
                        upMinorRunTimes = stageConfig.upTime.toFloat(),
                        downMinorRunTimes = currentMsec / 1000F
                    )
                }
            } else {
                // Repeats strictly between the offline and current ones ran in full.
                addLoopRecords(
                    compexConfig, stageConfig, recordInfo, currentMills,
                    upMinorRunTimes = stageConfig.upTime.toFloat(),
                    downMinorRunTimes = stageConfig.downTime.toFloat()
                )
            }
            // The range already ends at endRepeats. If startRepeats is greater than endRepeats,
            // the loop body never runs and nothing is added.
            if (repeat == endRepeats) {
                break
            }
        }
    }

    /**
     * loop阶段添加记录
     */
    private fun addLoopRecords(
        compexConfig: EmsPreConfigResponse,
        stageConfig: EmsPreConfigBean,
        recordInfo: EmsRecordInfo,
        currentMills: Long,
        upMinorRunTimes: Float,
        downMinorRunTimes: Float
    ) {
        // Always appends the up segment before the down segment, matching the order of the phases
        // within one repeat.
        recordInfo.records.add(
            EmsRecordBean(
                muscle1 = stageConfig.upStrength,
                pulseFrequency = stageConfig.upFrequency,
                pulseIncrement = compexConfig.incr,
                pulseWidth = compexConfig.wdth,
                pointTimeUnix = currentMills / 1000,
                pointMills = currentMills,
                minorRunTimes = upMinorRunTimes,
                type = 1
            )
        )
        recordInfo.records.add(
            EmsRecordBean(
                muscle1 = stageConfig.downStrength,
                pulseFrequency = stageConfig.downFrequency,
                pulseIncrement = compexConfig.incr,
                pulseWidth = compexConfig.wdth,
                pointTimeUnix = currentMills / 1000,
                pointMills = currentMills,
                minorRunTimes = downMinorRunTimes,
                type = 1
            )
        )
    }

}
