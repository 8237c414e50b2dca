/*
 * Holds the screen state of an EMS control session as LiveData, for either a preset program or a
 * free configuration. onInit posts exactly one of observableCompexData or observableFreeData,
 * chosen by the intent. Connection and device-info callbacks then drive the ID, warning, dialog,
 * finish and low-power streams. The training timer is a nullable MyTimer: until initTrainTimer
 * runs, the start, resume, pause and stop calls do nothing, and onCleared stops it. All updates
 * use postValue, so callers may be on any thread.
 */
package com.zenlerel.mofitapp.viewmodel

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.model.bean.BlePhyBean
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.utils.countdown.HourglassListener
import com.zenlerel.common.utils.countdown.MyTimer
import com.zenlerel.ktx.appContext
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import java.lang.ref.WeakReference

class ActivityEmsControlFreeViewModel(val emsViewModel: BaseEmsControlViewModel) :
    BaseOtsViewModel() {
    /**
     * Five minutes in milliseconds. This is the minimum gap between two low-power tips, measured
     * from lastAlertLowPower.
     */
    private val alertLowPowerInterval = 5 * 60 * 1000
    //上次显示低电量的时间
    private var lastAlertLowPower = 0L
    //训练的计时器
    private var mTrainTimer: MyTimer? = null
    var isStopTrainTimer = false
    /**
     * While this is null, a device-info packet with macCtrl 4 triggers checkUp in
     * receiveInfoStatus.
     */
    var recordInfo: EmsRecordInfo? = null


    val powerLowTip = MutableLiveData<String>()

    val observableToFreeControl = MutableLiveData<Int>()
    val observableId = MutableLiveData<String>()
    val observableIdVisible = MutableLiveData(View.VISIBLE)
    val observableWarnVisible = MutableLiveData(View.GONE)
    val observableTitle = MutableLiveData<String>()
    /**
     * Posted with the device on a connection timeout while retryCount is below 3, and on a
     * disconnect the user did not start.
     */
    val observableDisConnectDialog = MutableLiveData<BluetoothDevice>()
    val observableCompexData = MutableLiveData<EmsPreConfigResponse>()
    val observableFreeData = MutableLiveData<EmsConfigBean>()
    val observableFinish = MutableLiveData<Boolean>()

    fun initTrainTimer(
        interval: Long = 1 * 1000L,
        listener: HourglassListener
    ) {
        // The listener is held only through a WeakReference, so the caller must keep its own
        // reference to it; otherwise it may be garbage-collected.
        mTrainTimer = MyTimer(
            interval, Long.MAX_VALUE,
            WeakReference<HourglassListener>(listener)
        )
    }

    /**
     * These four wrappers use safe calls, so they are no-ops before initTrainTimer or after a
     * failed init.
     */
    fun startTrainTimer() {
        mTrainTimer?.startTimer()
    }

    fun resumeTrainTimer() {
        mTrainTimer?.resumeTimer()
    }

    fun pauseTrainTimer() {
        mTrainTimer?.pauseTimer()
    }

    fun stopTrainTimer() {
        mTrainTimer?.stopTimer()
    }

    /**
     * 初始化
     */
    fun onInit(intent: Intent?, deviceType: Int, name: String?) {
        // The device type and name are stored before the intent is read, so they are set even when
        // the intent is null.
        currentDeviceType = deviceType
        currentDeviceName = name

        //当前的模式
        intent?.apply {
            // A missing isCompex extra means free mode. A missing wfm extra selects stage 0.
            val isCompex = this.getBooleanExtra("isCompex", false)
            val selectStage = this.getIntExtra("wfm", 0)
            if (isCompex) {
                val preConfigResponse = EmsPreConfigResponse.query(selectStage)
                observableCompexData.postValue(preConfigResponse)
            } else {
                var configBean =
                    EmsConfigBean.queryEmsConfig(selectStage, deviceType)
                // Falls back to the device type's default config when no saved config exists for
                // the selected stage.
                if (configBean == null) {
                    configBean = EmsConfigBean.queryDefaultEmsConfig(deviceType)
                }
                observableFreeData.postValue(configBean)
            }
        }
    }

    /**
     * title
     */
    fun updateTitle(name: String?) {
        observableTitle.postValue(name)
    }

    /**
     * 连接状态改变
     */
    fun onConnectionStatusChange(data: BaseEmsControlViewModel.UiConnectionStatus) {
        // Status 1 counts as connected and 3 as a timeout; any other status is handled as a
        // disconnect.
        if (data.status == 1) {
            //连接成功
            observableId.postValue(data.showDeviceId)
            observableIdVisible.postValue(View.VISIBLE)
            observableWarnVisible.postValue(View.GONE)
        } else if (data.status == 3) {
            //超时失败
            if (retryCount >= 3) {
                // After 3 or more retries, a timeout ends the screen instead of offering the
                // dialog again.
                observableFinish.postValue(true)
            } else {
                observableDisConnectDialog.postValue(data.device)
            }
        } else {
            // The warning replaces the device ID for every disconnect, including ones the user
            // started.
            observableWarnVisible.postValue(View.VISIBLE)
            observableIdVisible.postValue(View.GONE)
            if (!data.isActiveDisConnected) {
                //非主动断开
                observableDisConnectDialog.postValue(data.device)
            }
        }
    }

    /**
     * 低电量
     */
    fun receiveInfoStatus(data: BlePhyBean<EmsMacPhyLoadBean>?) {
        //判断是否电量低，出现低电量提醒弹窗
        data?.data?.apply {
            // Type 15 reports pow directly on the threshold scale; other types are divided by 20
            // first. For example, pow 30 on another type gives a value below 2, so a tip is due.
            val battery = if (data.devType == 15) {
                pow
            } else {
                pow / 20
            }

            // Because lastAlertLowPower starts at 0, the first low reading alerts at once. After
            // that, a tip appears at most once every 300000 ms, however many packets arrive.
            if (battery < 2 && System.currentTimeMillis() - lastAlertLowPower >= alertLowPowerInterval) {
                val tip = getLowPowerTip(data.devType)
                powerLowTip.postValue(tip)
                lastAlertLowPower = System.currentTimeMillis()
            }

            if (data.macCtrl == 4 && recordInfo == null) {
                checkUp(data.deviceName, data.emsVersion)
            }
        }
    }

    private fun getLowPowerTip(devType: Int): String {
        // Types 1, 2 and 15 get their own message; every other type gets the generic low-power
        // text.
        return when (devType) {
            1 -> {
                appContext.resources.getString(R.string.nano_power_low)
            }
            2 -> {
                appContext.resources.getString(R.string.nanos_power_low)
            }

            15 -> {
                appContext.resources
                    .getString(R.string.ems_all_alter_power_low)
            }

            else -> {
                appContext.resources.getString(R.string.alter_power_low)
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops the timer so that it does not keep calling its listener after the ViewModel is
        // cleared.
        mTrainTimer?.stopTimer()
    }
}
