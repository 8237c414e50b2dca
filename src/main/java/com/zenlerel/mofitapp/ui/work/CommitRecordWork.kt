/*
 * Runs as a background coroutine job that finishes and uploads every stored training record for
 * one device. `doWork` loads the device's records from ObjectBox in start-time order. For each
 * record with no end time, it picks a cutoff moment and rebuilds the missing entries up to that
 * moment. Free programs are rebuilt from a time budget. Preset programs are rebuilt by walking
 * their configured stages and loops, and the entries themselves are built by `TrainRecordUtils`.
 * On a successful upload the records and their child entries are deleted locally. Otherwise the
 * closed records are written back, and every return path in `doWork` reports success.
 */
package com.zenlerel.mofitapp.ui.work

import android.content.Context
import android.text.TextUtils

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zenlerel.mofitapp.data.model.api.apiService
import com.zenlerel.mofitapp.data.model.bean.CompexHistoryStrength
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo_
import com.zenlerel.mofitapp.data.model.bean.TrainResultCommitEntitys
import com.zenlerel.mofitapp.data.model.bean.TrainResultCommitEntitys.RecordInfo
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.utils.TrainRecordUtils

import kotlinx.coroutines.coroutineScope

/**
 * 上传记录Work
 * 将本地的记录上传到后台
 */
class CommitRecordWork(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = coroutineScope {
        // A missing device name becomes empty and ends the job with success without touching
        // storage.
        val deviceName = inputData.getString("deviceName") ?: ""
        val deviceType = inputData.getInt("deviceType", 0)
        if (TextUtils.isEmpty(deviceName)) {
            return@coroutineScope Result.success()
        }
        val infos = ArrayList<EmsRecordInfo>()
        // The start-time ordering matters, because an unfinished record is closed at the start of
        // the record that follows it in this list.
        val recordList = ObjectBox.boxFor(EmsRecordInfo::class.java).query().equal(EmsRecordInfo_.deviceEUI, deviceName).order(EmsRecordInfo_.startTimeUnix).build().find()
        val countSize = recordList.size
        // The value carries over between iterations but is reassigned before use for every
        // unfinished record.
        var currentMills = System.currentTimeMillis()
        recordList.forEachIndexed { index, recordInfo ->
            if (recordInfo.endTimes <= 0) {
                // 未结束的记录以下一条记录的开始时间作为结束时间
                if (index + 1 < countSize) {
                    // A record left unfinished is closed at the next record's start time, which is
                    // stored in seconds. The last unfinished record is closed at the current time.
                    currentMills = recordList[index + 1].startTimeUnix * 1000
                } else {
                    currentMills = System.currentTimeMillis()
                }
                // Program numbers below 100 are free training and get a capped duration; 100 and
                // above are preset programs resolved through their stored configuration.
                if (recordInfo.trainingProgram < 100) {
                    computeCompleteFreeRecords(recordInfo, deviceType, currentMills)
                } else {
                    computeCompleteCompexRecords(recordInfo, currentMills)
                }
                // The end time is set only after the entries are rebuilt, so the record counts as
                // finished in any later run.
                recordInfo.endTimes = currentMills
            }
            // Finished and unfinished records are both added, so this list is empty only when the
            // query found nothing.
            infos.add(recordInfo)
        }
        if (infos.isEmpty()) {
            return@coroutineScope Result.success()
        }
        val localRecords = TrainResultCommitEntitys().apply {
            this.infos = ArrayList<RecordInfo>()
            infos.forEach { emsRecord ->
                this.infos!!.add(
                    RecordInfo(
                        emsRecord.deviceEUI,
                        emsRecord.deviceVer,
                        emsRecord.trainingProgram,
                        emsRecord.startTimeUnix,
                        emsRecord.records.toMutableList()
                    )
                )
            }
        }
        val uploadRet = apiService.commitRecords(localRecords)
        return@coroutineScope if (uploadRet.isSuccessful) {
            val recordIds = ArrayList<Long>()
            infos.forEach { emsRecord ->
                emsRecord.records.forEach {
                    // Entries with id 0 were never stored in ObjectBox, so only positive ids are
                    // collected for deletion.
                    if (it.id > 0L) {
                        recordIds.add(it.id)
                    }
                }
            }
            // Child entries are removed by id first, then the parent records themselves.
            ObjectBox.boxFor(EmsRecordBean::class.java).removeByIds(recordIds)
            ObjectBox.boxFor(EmsRecordInfo::class.java).remove(infos)
            Result.success()
        } else {
            // Writing back keeps the computed end times, so a later run skips the rebuild for
            // these records and only retries the upload.
            ObjectBox.boxFor(EmsRecordInfo::class.java).put(infos)
            Result.success()
        }
    }

    private fun computeCompleteFreeRecords(recordInfo: EmsRecordInfo, deviceType: Int, currentMills: Long) {
        // The cap is 0.5 hour (1,800,000 ms) for device type 15 and 2 hours otherwise. For
        // example, type 15 with stageMills 600,000 leaves 1,200 s; if 1,500 s passed since
        // offlineTime, 1,200 s is used.
        val maxTime = (if (deviceType == 15) 0.5f else 2f) * 60 * 60 * 1000
        val remainMills = (maxTime.toLong() - recordInfo.stageMills) / 1000f
        val durationTime = (currentMills - recordInfo.offlineTime) / 1000f
        TrainRecordUtils.computeFreeRecords(recordInfo, currentMills, if (durationTime > remainMills) remainMills else durationTime)
    }

    private fun computeCompleteCompexRecords(
        recordInfo: EmsRecordInfo,
        currentMills: Long
    ) {
        // With no stored config, or a type other than 0, 1 or 2, no entries are rebuilt, yet the
        // caller still sets the end time.
        val compexConfig = EmsPreConfigResponse.query(recordInfo.trainingProgram)
        compexConfig?.run {
            when (type) {
                0 -> computeStageAndLoopRecords(compexConfig, recordInfo, currentMills)
                1 -> computeStageRecords(compexConfig, recordInfo, currentMills)
                2 -> computeLoopRecords(compexConfig, recordInfo, currentMills)
            }
        }
    }

    private fun computeStageRecords(
        compexConfig: EmsPreConfigResponse,
        recordInfo: EmsRecordInfo,
        currentMills: Long
    ) {
        // These defaults stand when every remaining stage fits before the cutoff: the last stage,
        // at its full duration.
        val configEnd = compexConfig.configList[compexConfig.configList.size - 1]
        var upTime = configEnd.upTime * 1000L
        var stage = compexConfig.configList.size
        var tempOffLineTime = recordInfo.offlineTime
        // Stages are numbered from 1, hence the index - 1 lookup.
        for (index in recordInfo.stage..compexConfig.configList.size) {
            val configItem = compexConfig.configList[index - 1]
            var normalTime = configItem.upTime * 1000L
            if (index == recordInfo.stage) {
                // The stage in progress only contributes what was left of it; a negative remainder
                // is clamped to zero.
                normalTime = configItem.upTime * 1000L - recordInfo.stageMills
            }
            if (normalTime < 0) {
                normalTime = 0
            }
            // Example: offlineTime 0, stage 1 with stageMills 10,000 and upTimes 30 s then 60 s,
            // cutoff 70,000. Stage 1 adds 20,000. Stage 2 would end at 80,000, so the result is
            // stage 2 with 50,000 ms.
            if (tempOffLineTime + normalTime > currentMills) {
                stage = index
                upTime = currentMills - tempOffLineTime
                break
            }
            tempOffLineTime += normalTime
        }
        TrainRecordUtils.computeStageRecords(
            recordInfo,
            compexConfig,
            stage,
            upTime,
            currentMills
        )
    }

    private fun computeStageAndLoopRecords(
        compexConfig: EmsPreConfigResponse,
        recordInfo: EmsRecordInfo,
        currentMills: Long
    ) {
        var stage = compexConfig.configList.size
        val configEnd = compexConfig.configList[compexConfig.configList.size - 1]
        var upTime = configEnd.upTime * 1000L
        /**
         * 增压模式, 第2级为循环模式
         * 循环模式 第L次收缩 1\2 分别代表有上 一部分\有下 一部分的收缩
         */
        var loopCount = 1
        var loop = 1
        var tempOffLineTime = recordInfo.offlineTime

        // 查出各级的历史强度
        val strengthBox = ObjectBox.boxFor(CompexHistoryStrength::class.java)
        // Saved per-stage strengths overwrite the config items in memory before the entries are
        // built.
        compexConfig.configList.forEach { configItem ->
            strengthBox.get(CompexHistoryStrength.makeId(compexConfig.trainingProgram.toLong(), configItem.stage.toLong()))?.run {
                configItem.upStrength = upStrength
                configItem.downStrength = downStrength
            }
        }

        for (index in recordInfo.stage..compexConfig.configList.size) {
            val configItem = compexConfig.configList[index - 1]
            // Stage 2 is the loop stage: each repetition lasts upTime plus downTime, and it runs
            // loopNum times.
            if (index == 2) {
                val loopTime = (configItem.upTime + configItem.downTime) * 1000
                var loopNum = configItem.loopNum
                // 如果在循环模式开始阶段,进行循环模式的操作
                if (recordInfo.stage == index) {
                    // When stopped inside the loop stage, repetitions already done are not counted
                    // again.
                    loopNum -= recordInfo.repeats
                }
                val loopStartMills = tempOffLineTime
                tempOffLineTime += loopTime * loopNum
                if (tempOffLineTime > currentMills) {
                    stage = index
                    // 总循环时间
                    val totalLoopMills = currentMills - loopStartMills
                    // Example: up 5 s, down 5 s, so loopTime is 10,000. totalLoopMills 37,000
                    // gives 3 loops plus prior repeats, and a remainder of 7,000. That exceeds
                    // 5,000, so it is 2,000 into the down phase (loop 2).
                    upTime = totalLoopMills % loopTime
                    loopCount = (totalLoopMills / loopTime).toInt() + if (recordInfo.stage == index) recordInfo.repeats else 0
                    if (upTime > configItem.upTime * 1000) {
                        upTime -= (configItem.upTime * 1000).toLong()
                        loop = 2
                    }
                    TrainRecordUtils.computeNormal(
                        recordInfo,
                        compexConfig,
                        stage,
                        upTime,
                        loopCount,
                        loop,
                        currentMills
                    )
                    return
                }
            } else {
                var normalTime = configItem.upTime * 1000L
                if (index == recordInfo.stage) {
                    normalTime = configItem.upTime * 1000L - recordInfo.stageMills
                }
                if (normalTime < 0) {
                    normalTime = 0
                }
                if (tempOffLineTime + normalTime > currentMills) {
                    stage = index
                    upTime = currentMills - tempOffLineTime
                    TrainRecordUtils.computeNormal(
                        recordInfo,
                        compexConfig,
                        stage,
                        upTime,
                        loopCount,
                        loop,
                        currentMills
                    )
                    return
                }
                tempOffLineTime += normalTime
            }
        }
        // Reached only if every remaining stage ended before the cutoff: the last stage, full
        // upTime, loopCount 1, loop 1.
        TrainRecordUtils.computeNormal(
            recordInfo,
            compexConfig,
            stage,
            upTime,
            loopCount,
            loop,
            currentMills
        )
    }

    private fun computeLoopRecords(
        compexConfig: EmsPreConfigResponse,
        recordInfo: EmsRecordInfo,
        currentMills: Long
    ) {
        // Loop-only programs read just the first config item.
        val configItem = compexConfig.configList[0]
        // These defaults describe a run that finished every repetition and ended at the close of a
        // down phase; they hold when the loops end at or before the cutoff.
        var upTime = configItem.downTime * 1000L // 上次结束的肌收缩
        var loopNum = configItem.loopNum

        var loop = 2
        var loopStage = 1L

        var tempOffLineTime = recordInfo.offlineTime
        // 循环结束时间
        val loopEndMills = tempOffLineTime + (configItem.loopNum - recordInfo.repeats) * ((configItem.upTime + configItem.downTime) * 1000)
        if (loopEndMills > currentMills) {
            // 总循环时间
            val totalLoopMills = currentMills - recordInfo.offlineTime
            val time = (configItem.upTime + configItem.downTime) * 1000
            // Continuing that example with a cutoff 25,000 after offlineTime: 2 full loops, so
            // loopNum is 5 with repeats; the remainder 5,000 exceeds 4,000, giving upTime 1,000 in
            // loop 2.
            upTime = totalLoopMills % time
            loopNum = (totalLoopMills / time).toInt() + recordInfo.repeats
            loop = 1
            if (upTime > configItem.upTime * 1000) {
                upTime -= (configItem.upTime * 1000).toLong()
                loop = 2
            }
        }

        // 查出循环模式强度
        val compexLoopStrength = ObjectBox.boxFor(CompexHistoryStrength::class.java).get(CompexHistoryStrength.makeId(compexConfig.trainingProgram.toLong(), loopStage.toLong()))
        compexLoopStrength?.run {
            compexConfig.configList[0].upStrength = upStrength
            compexConfig.configList[0].downStrength = downStrength
        }

        TrainRecordUtils.computeLoopRecords(
            compexConfig,
            configItem,
            recordInfo,
            loopNum,
            loop,
            upTime,
            currentMills
        )
    }
}
