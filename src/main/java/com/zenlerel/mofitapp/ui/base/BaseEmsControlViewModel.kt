/*
 * Reassembles notification packets from an EMS device into complete frames, parses them into
 * version, status, battery and parameter data, and publishes the results through LiveData for the
 * UI. Bound device addresses loaded from local storage drive a silent background scan. When a
 * bound address is seen, the scan is cancelled and that device is connected after a delay,
 * provided nothing else is connected. Connection updates are turned into a device type and a
 * displayed ID, and a type change after one was already known fires a home-switch event. Records
 * are committed through a unique WorkManager job per device name; initBoundList must run before
 * silentScanAndConnect so that the bound list and scan rule exist.
 */
package com.zenlerel.mofitapp.ui.base

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.abcfit.libemsupdate.YModemManager
import com.abcfit.utils.RxConvertHelper
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.zenlerel.common.base.BaseEmsViewModel
import com.zenlerel.common.model.api.commonService
import com.zenlerel.common.model.bean.BlePhyBean
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.model.bean.EmsPreParameterBean
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.EmsConstants
import com.zenlerel.common.utils.EmsUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.mofitapp.ui.work.CommitRecordWork
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.livedata.UnPeekLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit

class BaseEmsControlViewModel: BaseEmsViewModel() {

    //已绑定设备的地址
    private val mBoundList = mutableListOf<String>()
    //静默扫描的规则
    private var mScanRuleConfig: BleScanRuleConfig? = null

    //当前是否处于控制界面
    private var isControlPage = false

    //蓝牙版本
    var  deviceVer : String? = null

    //机器类型
    var currentDeviceType: Int = -1

    //是否有强度，是否自动控制了
    var isAutoControl = true

    //静默扫描成功后，等待连接的设备
    private var mWaitDevice: BluetoothDevice? = null


    /**
     * Emits the new device type and its "ID:" text only when a connection update reports a type
     * that differs from a previously known positive type.
     */
    val observableSwitchHome = UnPeekLiveData<Pair<Int,String>>()

    /**
     * Pair of status action and wfm value, starting as (4, 0); for a frame whose action is 4 the
     * second value is -1.
     */
    var observableDeviceStatus = MutableLiveData<Pair<Int,Int>>(Pair(4, 0))
    /**
     * Posted true whenever a header packet carries action 9; the Boolean itself carries no data.
     */
    val observablePwm = UnPeekLiveData<Boolean>()

    //监听电池状态
    val observablePowStatus = MutableLiveData<UiPowStatus>()
    //监听连接状态
    val uiConnectionStatus = MutableLiveData<UiConnectionStatus>()
    //监听蓝牙返回基础数据
    val uiDeviceInfoStatus = UnPeekLiveData<BlePhyBean<EmsMacPhyLoadBean>>()
    /**
     * Holds parsed action 14 frames; cleanCompexStatus posts null here, so observers must accept
     * null.
     */
    val uiDeviceCompexStatus = UnPeekLiveData<BlePhyBean<EmsPreParameterBean>>()


    inner class UiPowStatus(
        val pow: Int//电池电量
        , val devType : Int//机器
    )

    /**
     * isSwitchHome matches whether observableSwitchHome was posted for the same update.
     */
    inner class UiConnectionStatus(
        val status: Int
        , val isActiveDisConnected : Boolean
        , val device:BluetoothDevice
        , val devType : Int = 0
        , val showDeviceId : String//机器ID
        , val isSwitchHome : Boolean = false//机型是否需要切换
    )

    /**
     * Stamps the request time and immediately asks for device status, whether or not notify
     * succeeded, so a first status frame can arrive without waiting for sendGetDeviceInfo.
     */
    override fun startNotifyCallback(isSuc: Boolean) {
        isStartNotifySuc = isSuc
        lastGetInfoMills = System.currentTimeMillis()
        sendSingleGroupData(EmsUtils.getDeviceStatusCommand())
    }

    override fun onReceiveCharacteristicChanged(data: ByteArray) {
        // A packet starting with the preamble bytes 0xD5, 0xC8 begins a new frame and discards
        // any partial one; later notifications without this header are appended to the current
        // frame.
        if (data.size >= 2 && data[0] == EmsConstants.PHY_PREAMBLE_NUM1_BYTE && data[1] == EmsConstants.PHY_PREAMBLE_NUM2_BYTE) {// = receiver的第一条数据
            // Header packets shorter than 12 bytes are dropped before the reset, so a frame
            // already being collected survives them.
            if (data.size < 12) {
                return
            }
            //第一条数据的前几位包含长度数据，所以要减去这几位
            resetReceiverData()
            // Bytes 8 and 9 are read big-endian as an action code; actions 9 and 10 are handled
            // from this packet alone, after the reset, so no frame is left open.
            val compareByte = byteArrayOf(data[8], data[9])
            val intAction = RxConvertHelper.bigByteArrayToInt2(compareByte)

            if (intAction == 9){ //9 基础强度信息
                observablePwm.postValue(true)
                return
            }
            if (intAction == 10){//10  （蓝牙升级）的固件，不一样的参数
                try {
                    // Only byte 10 is forwarded to the YModem manager; an exception there is
                    // printed and the packet is still consumed.
                    YModemManager.onBleReceiverData(byteArrayOf(data[10]))
                }catch (e : Exception){
                    e.printStackTrace()
                }
                return
            }
            //获取指令长度，确定之后多少条数据会接受
            val compareLength = byteArrayOf(data[2], data[3])
            // Bytes 2 and 3 give the payload length, and the buffer adds 4 for the bytes the
            // length does not count; a length of 51 gives a 55-byte buffer, the size that actions
            // 1-4 and 7-8 require.
            dateLength = RxConvertHelper.bigByteArrayToInt2(compareLength)
            receiverDataByte = ByteArray(dateLength + 4)//总共的收发器收集容器
        }
        //判断容器何时需要改变大小,字符重组,数据长度的总数（4） + 数据长度维数 = 数据的总长度
        receiverDataByte?.let {
            // A packet that would overflow the buffer discards the whole frame instead of being
            // truncated.
            if (receiverCount + data.size > it.size) {
                resetReceiverData()
                return
            }
            RxConvertHelper.CombineByteArray(it, data, receiverCount)
            receiverCount += data.size
            // With a length of 51, parsing happens once receiverCount reaches 55; parseReceiver
            // gets a clone, and the state is then cleared for the next header.
            if (dateLength == receiverCount - 4) {
                receiverDataByte?.let {
                    parseReceiver(it.clone())
                    resetReceiverData()
                }
            }
        }
    }
    /**
     * Frame state shared by onReceiveCharacteristicChanged and resetReceiverData; null means no
     * frame is being collected.
     */
    private var receiverDataByte : ByteArray? = null
    private var dateLength = 0 //记录每次次发送数据的长度
    private var receiverCount = 0

    private fun resetReceiverData(){
        receiverDataByte = null
        receiverCount = 0
        dateLength = 0
    }

    /**
     * Updated each time a device status request is sent.
     */
    private var lastGetInfoMills = 0L //最后一次请求设备信息的时间戳

    /**
     * Every frame first sets deviceVer from three bytes at offset 5, formatted "a.b.c". The action
     * at offset 8 is then read little-endian, unlike the big-endian header read. Any exception is
     * printed and the frame is dropped.
     */
    private fun parseReceiver(receiverDataByte: ByteArray) {
        try {
            val compareHard = ByteArray(3)
            RxConvertHelper.substractByteArrayWithEnd(receiverDataByte, compareHard, 5, compareHard.size)
            val verString = StringBuffer()
            verString.append(RxConvertHelper.byteArrayToSign(compareHard[0]).toString() + ".")
            verString.append(RxConvertHelper.byteArrayToSign(compareHard[1]).toString() + ".")
            verString.append(RxConvertHelper.byteArrayToSign(compareHard[2]))
            deviceVer = verString.toString()

            val compexCommend = ByteArray(2)
            RxConvertHelper.substractByteArrayWithEnd(receiverDataByte, compexCommend, 8, compexCommend.size)
            var compareAction = RxConvertHelper.bytesToLongLittle(compexCommend).toInt()
            when (compareAction) {
                1, 2, 3, 4 -> {
                    // Only frames of exactly 55 bytes are parsed for these actions; any other size
                    // is silently ignored.
                    if (receiverDataByte.size == 55) {
                        val phyBean  = EmsMacPhyLoadBean.CREATOR.parsingMacPayload(receiverDataByte)
                        when(compareAction){
                            1, 2, 3 -> {
                                // Actions 1-3 with stm 0 and no strength are published as 4
                                // together with the wfm value. The inner when has already chosen
                                // this branch, so no record commit is queued for them, yet the
                                // BlePhyBean below carries 4.
                                if (phyBean.stm == 0 && !phyBean.checkHasStrength()) {//也有可能是手动控制
                                    compareAction = 4
                                }
                                observableDeviceStatus.postValue(Pair(compareAction,phyBean.wfm))
                            }
                            4 -> {
                                observableDeviceStatus.postValue(Pair(compareAction,-1))
                                // A reported action 4 queues a record commit only while
                                // onIntoControl has not marked the control page as shown.
                                if (!isControlPage){
                                    checkCommitRecord()
                                }
                            }

                        }
                        observablePowStatus.postValue(UiPowStatus(phyBean.pow,currentDeviceType))
                        val phyDataBean = BlePhyBean(0,compareAction,verString.toString(),currentDeviceType,
                                mBleDevice?.name,phyBean)
                        uiDeviceInfoStatus.postValue(phyDataBean)
                    }
                }
                14 -> {
                    // Action 14 frames must be longer than 28 bytes to be parsed.
                    if (receiverDataByte.size > 28){
                        val phyStatusBean  = EmsPreParameterBean.CREATOR.getCompexStatus(receiverDataByte)
                        val phyDataBean = BlePhyBean(0,compareAction,verString.toString(),
                            currentDeviceType,mBleDevice?.name,phyStatusBean)
                        uiDeviceCompexStatus.postValue(phyDataBean)
                    }
                }
                7, 8 -> {
                    if (receiverDataByte.size == 55) {
                        // Actions 7 and 8 only update the battery, taken from the third of the 13
                        // bytes starting at offset 10, that is offset 12.
                        val startByte = ByteArray(13)
                        RxConvertHelper.substractByteArrayWithEnd(receiverDataByte, startByte, 10, startByte.size)
                        val batteryPow = RxConvertHelper.byteArrayToSign(startByte[2])
                        observablePowStatus.postValue(UiPowStatus(batteryPow.toInt(),currentDeviceType))
                    }
                }
                else -> {

                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }


    /**
     * 加载已绑定的设备，并初始化静默扫描规则
     */
    fun initBoundList() {
        // Stored addresses are appended to any already held. The scan rule filters on one service
        // UUID with a timeout of 24 * 60 * 60 * 1000 = 86,400,000 ms, i.e. 24 hours.
        val bindList = CommonSpUtils.getBindDeviceList()
        if (bindList.isNotEmpty()) {
            mBoundList.addAll(bindList)
        }
        val scanServiceUuid = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
        mScanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(scanServiceUuid))
            .setScanTimeOut(24 * 60 * 60 * 1000)
            .build()
    }


    /**
     * Cancels whatever scan BleManager is running, not only the silent one.
     */
    fun stopSilent(){
        BleManager.getInstance().cancelScan()
    }

    /**
     * 静默状态下，连接已绑定的设备
     */
    fun silentScanAndConnect() {
        // Scanning starts only when bound devices exist, no device is connected and the scanner is
        // idle; otherwise the call returns without effect.
        if (mBoundList.isEmpty()) return
        val connectedList = BleManager.getInstance().allConnectedDevice
        if (connectedList.isNullOrEmpty()) {
            val bleManager = BleManager.getInstance()
            if (bleManager.scanSate == BleScanState.STATE_IDLE) {
                bleManager.initScanRule(mScanRuleConfig)
                bleManager.scan(object : BleScanCallback() {
                    override fun onScanStarted(success: Boolean, count: Int) {}
                    override fun onScanning(device: BluetoothDevice?) {
                        device?.address?.let { address ->
                            mBoundList.forEach {
                                // Addresses must match the stored strings exactly; each match
                                // hands off to startSilentConnection with a 3000 ms delay.
                                if (TextUtils.equals(it, address)) {
                                    //记录连接目标
                                    startSilentConnection(3000, device)
                                }
                            }
                        }
                    }
                    // The silent scan has ended here; cancelling again would stop the scan that a
                    // scan dialog starts right after cancelling this one.
                    override fun onScanFinished(scanResultList: List<BluetoothDevice>?) {}
                })
            }
        }
    }

    /**
     * After the delay, the connection proceeds only if the scanner is still idle and nothing is
     * connected, so a scan or connection started in the meantime takes precedence. The device is
     * then saved as last bound, with a null address or name stored as "".
     */
    private fun startSilentConnection(delayMills: Long, device: BluetoothDevice) {
        BleManager.getInstance().cancelScan()
        viewModelScope.launch {
            delay(delayMills)
            val bleManager = BleManager.getInstance()
            if (bleManager.scanSate != BleScanState.STATE_IDLE) return@launch //排除扫描期间状态变更的情况
            val connectedList = BleManager.getInstance().allConnectedDevice
            if (connectedList.isNullOrEmpty()) {
                mWaitDevice = device
                beginToConnect(device)
                CommonSpUtils.saveLastBindDevice(device.address ?: "", device.name ?: "")
            }
        }
    }

    /**
     * Does nothing without a current device. The first connection, while currentDeviceType is -1,
     * never triggers a switch. For example, a previous type of 2 and a new type of 3 posts (3,
     * "ID:…") and then stores 3.
     */
    override fun updateConnStatus(status: Int,isActiveDisConnected : Boolean){
        mBleDevice?.let {

            val deviceType = EmsUtils.getDeviceType(mBleDevice?.name ?: "")
            val showDeviceId = "ID:"+ EmsUtils.getDeviceId(it.name)
            val refreshUi = currentDeviceType > 0 && deviceType != currentDeviceType
            if (refreshUi){
                observableSwitchHome.postValue(Pair(deviceType,showDeviceId))
            }
            uiConnectionStatus.postValue(UiConnectionStatus(status,isActiveDisConnected
                , device = it,deviceType,showDeviceId,refreshUi))
            currentDeviceType = deviceType
        }


    }



    /**
     * 连接并绑定设备
     */
    fun bindAndConnect(device: BluetoothDevice, isSilentConnection: Boolean = false) {
        //静默连接成功，记录设备

        mWaitDevice = if (isSilentConnection) device else null



        //判断是否为新设备

        val isNewDevice = mBleDevice?.let {
            // A missing current device or a different address counts as new; this is evaluated
            // before beginToConnect, so it compares against the device held before this call.
            !TextUtils.equals(device.address,it.address)
        }?: true

        //连接设备
        beginToConnect(device)
        if (isNewDevice){
            //记录本地
            CommonSpUtils.setBindDevice(device.name,device.address).also {
                // The address is added to the in-memory bound list only when setBindDevice returns
                // true; the server request below is sent either way, with an empty callback.
                if (it){
                    mBoundList.add(device.address ?: "")
                }
            }
            //保存服务器
            requestApi({
                // Sends the same service UUID string that the silent scan filters on.
                commonService.bindDevice(
                    hashMapOf(
                        "macAddress" to device.address,
                        "name" to device.name,
                        "userId" to CommonSpUtils.getUserId(),
                        "uuid" to "0000ffe0-0000-1000-8000-00805f9b34fb"
                    )
                )
            },{})
        }

    }

    /**
     * Posts a caller-supplied pair into the same stream that parsed status frames use.
     */
    fun updateDeviceStatus(mac :Int,wfm : Int){
        observableDeviceStatus.postValue(Pair(mac,wfm))
    }


    /**
     * 以设备名为唯一任务，排队提交记录
     */
    fun checkCommitRecord(){
        // The device name serves as the unique work name. With KEEP, a commit already pending or
        // running for that name makes new requests no-ops, and retries back off linearly from
        // 10,000 ms. A null or empty name queues nothing.
        val deviceName = mBleDevice?.name
        if (!TextUtils.isEmpty(deviceName)) {
            val data = Data.Builder().run {
                put("deviceName", deviceName)
                put("deviceType", currentDeviceType)
                build()
            }
            val workRequest =
                OneTimeWorkRequest.Builder(CommitRecordWork::class.java)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000,
                        TimeUnit.MILLISECONDS
                    )
                    .setInputData(data)
                    .build()

            val workManager = WorkManager.getInstance(appContext)
            workManager.enqueueUniqueWork(
                deviceName!!,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }


    /**
     * The flag is read by parseReceiver to suppress record commits while the control page is
     * shown.
     */
    fun onIntoControl() {
        isControlPage = true
    }

    fun onLeaveControl() {
        isControlPage = false
    }

    /**
     * Does nothing until notifications have been enabled successfully, unlike startNotifyCallback,
     * which sends unconditionally.
     */
    fun sendGetDeviceInfo() {
        if (!isStartNotifySuc) return
        lastGetInfoMills = System.currentTimeMillis()
        sendSingleGroupData(EmsUtils.getDeviceStatusCommand())
    }

    /**
     * Posting null clears the last action 14 status for observers.
     */
    fun cleanCompexStatus(){
        uiDeviceCompexStatus.postValue(null)
    }
}
