/*
 * Abstract base for a device training-control screen, shared by subclasses that supply segment
 * records, history saving and per-tick handling. Run time is counted by a timer owned by the
 * parent view model, which calls back through this class's listener. Training segments gather in
 * the parent's recordInfo. Ending a session sends the end command, closes the last segment and
 * uploads the record. On success, any stored copy is deleted; on failure, the record is kept in
 * ObjectBox and a locally built result is posted. onInit must run first, because later steps rely
 * on the device name it captures.
 */
package com.zenlerel.mofitapp.viewmodel

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.model.bean.BlePhyBean
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.countdown.HourglassListenerImp
import com.zenlerel.ktx.core.util.TimeUtils
import com.zenlerel.ktx.ext.loge
import com.zenlerel.mofitapp.data.model.api.apiService
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo_
import com.zenlerel.mofitapp.data.model.bean.TrainResultCommitEntity
import com.zenlerel.mofitapp.data.model.bean.TrainResultResponseEntity
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.utils.EmsAgreementUtils
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

abstract class BaseControlViewModel(
    val emsViewModel: BaseEmsControlViewModel,
    val parentViewModel: ActivityEmsControlFreeViewModel
) : BaseViewModel() {

    /**
     * Elapsed run time, increased by intervalMills on each tick that counts; nothing in this class
     * sets it back to zero.
     */
    var mRunTimeMills = 0L
    var parts: List<EmsPartsBean>? = null

    var currentConfig = EmsConfigBean()

    val fieldRunTimeText: ObservableField<String> = ObservableField("00:00:00")
    val filedStopEnabled = ObservableField(false)
    val observableMuscle: MutableLiveData<List<EmsPartsBean>?> = MutableLiveData()
    /**
     * Work state: 1 and 3 count as running in checkRunning, and 4 is the stopped state set on end,
     * on reset and at start.
     */
    val observableWork = MutableLiveData(4)

    val observableUpRecord = MutableLiveData<TrainResultResponseEntity>()
    val observableTrainMills = MutableLiveData<Long>()

    private var connectedDeviceName: String? = null

    /**
     * Builds the segment record stamped with currentMills; addRecords appends it to the current
     * record.
     */
    abstract fun getEmsRecordBean(currentMills: Long): EmsRecordBean
    open fun onInit(bundle: Bundle?) {
        connectedDeviceName = emsViewModel.mBleDevice?.name
        // A subclass that overrides intervalMills changes both the timer rate and the step added
        // to mRunTimeMills per tick.
        parentViewModel.initTrainTimer(intervalMills, mTrainTimerListener)
    }

    fun checkRunning() : Boolean {
        return observableWork.value == 1 || observableWork.value == 3
    }

    abstract fun receiveDeviceStatus(data: BlePhyBean<EmsMacPhyLoadBean>)

    fun resetMuscle() {
        // Sets every part to strength 0 and checked; does nothing when parts is null.
        parts?.forEach { it.apply { strength = 0; checked = true } }
    }

    //发送结束训练指令
    fun sendEndTraining() {
        // Status 4 is shown first and the timer is stopped, so no tick lands after the end command
        // is sent.
        emsViewModel.updateDeviceStatus(4, currentConfig.trainingProgram)
        parentViewModel.stopTrainTimer()
        val data = EmsAgreementUtils.getCommonByteArray(
            4,
            currentConfig,
            parts
        )
        emsViewModel.sendSingleGroupData(data)
        saveHistoryStr()
        parentViewModel.recordInfo?.also { record ->
            val currentTime = System.currentTimeMillis()
            val lastRecord = if (record.records.size > 0) record.records[record.records.size - 1] else null
            // A minorRunTimes of -1 marks the last segment as still open; it is closed with its
            // length in seconds, e.g. pointMills 10000 and now 25500 give 15.5.
            lastRecord?.takeIf { it.minorRunTimes == -1F }?.also { it.minorRunTimes = (currentTime - lastRecord.pointMills)/ 1000F }
            record.endTimes = currentTime
            upSingleTimeRecords(record)
        }
    }

    /**
     * isToComplete only controls whether a result is posted; recordInfo is cleared on every path.
     */
    fun upSingleTimeRecords(recordInfo: EmsRecordInfo, isToComplete: Boolean = true) {
        observableWork.postValue(4)
        val maxStrength = recordInfo.getMaxStrength()
        // A waveform below 100 gets the fixed free-training label instead of the config name.
        val trainName = if (currentConfig.waveform < 100) "自由训练" else currentConfig.name
        // With no segments there is nothing to send, so the local result is built without a
        // request.
        if (recordInfo.records.isEmpty()) {
            upRecordFail(maxStrength, trainName, isToComplete)
            return
        }
        requestApi({
            val commitEntity = TrainResultCommitEntity(
                connectedDeviceName,
                emsViewModel.deviceVer,
                if (recordInfo.startTimeUnix <= 0) TimeUtils.simpleDateFormat("yyyy-MM-dd HH:mm:ss", recordInfo.records[0].pointMills) else TimeUtils.simpleDateFormat("yyyy-MM-dd HH:mm:ss", recordInfo.startTimeUnix * 1000),
                recordInfo.trainingProgram
            )
            commitEntity.info = ArrayList<EmsRecordBean>().also { list -> list.addAll(recordInfo.records) }
            commitEntity.maxStrength = maxStrength
            apiService.commitRecord(commitEntity)
        }, {
            // A positive id means the record was stored in ObjectBox earlier, so it and its stored
            // segments are removed, which keeps it from being uploaded again.
            if (recordInfo.id > 0) {
                val recordIds = ArrayList<Long>()
                recordInfo.records.forEach { bean -> bean.takeIf { it.id > 0 }?.also { recordIds.add(it.id) } }
                if (recordIds.isNotEmpty()) {
                    ObjectBox.boxFor(EmsRecordBean::class.java).removeByIds(recordIds)
                }
                ObjectBox.boxFor(EmsRecordInfo::class.java).remove(recordInfo.id)
            }
            // The server result gets the locally known max strength and name before it is posted.
            it.maxStrength = maxStrength
            it.trainName = trainName
            parentViewModel.recordInfo = null
            if (isToComplete) {
                observableUpRecord.postValue(it)
            }
        }, {
            // Failure stores the record, with its segments, so it survives for a later attempt.
            ObjectBox.boxFor(EmsRecordInfo::class.java).put(recordInfo)
            upRecordFail(maxStrength, trainName, isToComplete)
        }, true)
    }

    private fun upRecordFail(maxStrength: Int, trainName: String, isToComplete: Boolean) {
        parentViewModel.recordInfo = null
        val result = TrainResultResponseEntity()
        result.maxStrength = maxStrength
        // Splits mRunTimeMills into hours, minutes and seconds, e.g. 3725000 ms gives 1, 2 and 5;
        // hours wrap past 24.
        result.resetTrainTime(((mRunTimeMills % (1000L * 60 * 60 * 24) / (1000L * 60 * 60)).toInt()), ((mRunTimeMills % (1000L * 60 * 60) / (1000 * 60)).toInt()), (mRunTimeMills % (1000 * 60) / 1000).toInt())
        result.trainName = trainName
        if (isToComplete) {
            observableUpRecord.postValue(result)
        }
    }

    abstract fun resetOfflineData()

    abstract fun saveHistoryStr()

    //运行定时器轮询
    abstract fun onRunTimerTick(mills: Long)

    open val intervalMills: Long
        get() = 1000L

    /**
     * Ticks are ignored while the parent reports the timer stopped; timeRemaining is not used.
     */
    private val mTrainTimerListener: HourglassListenerImp = object : HourglassListenerImp() {
        override fun onTimerTick(timeRemaining: Long) {
            if (!parentViewModel.isStopTrainTimer) {
                mRunTimeMills+= intervalMills
                onRunTimerTick(mRunTimeMills)
            }
        }
    }

    fun getTrainRecords(): EmsRecordInfo? {
        // Falls back to the stored record matching the device name and the start seconds saved by
        // resetRecordInfo; the result is null without a device name or saved time.
        return parentViewModel.recordInfo ?: run {
            parentViewModel.recordInfo = emsViewModel.mBleDevice?.name?.let { name ->
                val startTime = CommonSpUtils.getLastTrainTime(name)
                if (startTime > 0) {
                    ObjectBox.boxFor(EmsRecordInfo::class.java).query()
                        .equal(EmsRecordInfo_.deviceEUI, name)
                        .equal(EmsRecordInfo_.startTimeUnix, startTime)
                        .build().findFirst()
                } else {
                    null
                }
            }
            parentViewModel.recordInfo
        }
    }

    /**
     * Needs connectedDeviceName from onInit; the start seconds go both into preferences and into
     * the new record, so getTrainRecords can find it again.
     */
    fun resetRecordInfo() {
        if (!TextUtils.isEmpty(connectedDeviceName)) {
            val startSeconds = System.currentTimeMillis() / 1000
            CommonSpUtils.saveLastTrainTime(connectedDeviceName!!, startSeconds)
            parentViewModel.recordInfo = EmsRecordInfo(
                0,
                connectedDeviceName!!,
                emsViewModel.deviceVer ?: "",
                currentConfig.trainingProgram,
                startSeconds
            )
        }
    }

    /**
     * Closes any open last segment the same way as sendEndTraining, then appends a new one only
     * when isContinue; does nothing without a current record.
     */
    fun addRecords(isContinue: Boolean) {
        val currentTime = System.currentTimeMillis()
        parentViewModel.recordInfo?.also { record ->
            val lastRecord = if (record.records.size > 0) record.records[record.records.size - 1] else null
            lastRecord?.takeIf { it.minorRunTimes == -1F }?.also { it.minorRunTimes = (currentTime - lastRecord.pointMills)/ 1000F }
            if (isContinue)
            record.records.add(getEmsRecordBean(currentTime));
        }
    }

   protected fun updateTrainTimeShow(mills: Long) {
        // Device type 15 uses getDateFormatMS, all others getDateFormatHMS.
        if (emsViewModel.currentDeviceType == 15) {
            fieldRunTimeText.set(TimeUtils.getDateFormatMS(mills))
        } else {
            fieldRunTimeText.set(TimeUtils.getDateFormatHMS(mills))
        }
    }

    open fun resetView() {
        // Resets the display only; mRunTimeMills keeps its value.
        observableWork.postValue(4)
        fieldRunTimeText.set("00:00:00")
        observableMuscle.postValue(parts)
    }

    override fun onCleared() {
        parentViewModel.stopTrainTimer()
    }

    fun onConnectStatusUpdate(status: Int, device: BluetoothDevice) {
        // Devices are matched by name; status 2 from the device captured in onInit saves progress
        // locally.
        if (TextUtils.equals(device.name, connectedDeviceName) && status == 2) {
            onSaveRecordToLocal()
        }
    }

    /**
     * The timer is paused even when work is already stopped (4), which then skips the save.
     * Otherwise the subclass resets offline data and saves history, and the record is stored and
     * cleared so getTrainRecords reloads it later.
     */
    fun onSaveRecordToLocal() {
        parentViewModel.pauseTrainTimer()
        if (observableWork.value == 4) return
        loge(TAG, "onPause onSaveRecordToLocal")
        resetOfflineData()
        saveHistoryStr()
        //保存运动数据
        parentViewModel.recordInfo?.let {
            ObjectBox.boxFor(EmsRecordInfo::class.java).put(it)
            parentViewModel.recordInfo = null
            loge(TAG, "onPause onSaveRecordToLocal save recordinfo")
        }
    }

    companion object {
        private const val TAG = "BaseControlFragment"
    }

}
