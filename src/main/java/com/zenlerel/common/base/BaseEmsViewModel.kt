/*
 * Keeps one Bluetooth LE connection through FastBle: it connects, enables notifications 300 ms
 * after success, and sends byte arrays as 20-byte packets from a shared queue. Writes form a
 * chain: each successful packet write pauses DELAY_MILLS and then writes the next queued packet,
 * and an empty queue posts true to uiSendComplete. Subclasses receive connection status codes, the
 * notify result and incoming data. sendArray and bleConnector are shared by the connect, notify
 * and write paths, and both are reset when a new connection or notify starts.
 */
package com.zenlerel.common.base

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.abcfit.utils.RxConvertHelper
import com.clj.fastble.BleManager
import com.clj.fastble.bluetooth.BleConnector
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.zenlerel.ktx.ext.loge
import com.zenlerel.ktx.ext.logi
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseEmsViewModel : BaseViewModel() {

    /**
     * Called with 1 after a successful connect, 2 on disconnect (with the library's
     * active-disconnect flag) and 3 when the connect fails.
     */
    abstract fun updateConnStatus(
        status: Int,
        isActiveDisConnected: Boolean = false
    )

    // 开启通知的回调
    abstract fun startNotifyCallback(
        isSuc: Boolean
    )


    companion object {
        const val TAG = "BaseEmsViewModel"
        // Pause between packet writes, slept on the write callback's thread in mSplitCallback.
        const val DELAY_MILLS = 20L     // 单位 毫秒

    }

    var isStartNotifySuc = false        // 设置通知是否成功
    /**
     * Starts true, so before any connect checkCanSendData relies on mBleDevice still being null.
     */
    var isConnected = true              // 是否连接成功
    private var isConnecting = false   // 是否正在连接蓝牙设备

    var mBleDevice: BluetoothDevice? = null

    /** 存放发送内容的容器 */
    private var sendArray: Queue<ByteArray> = LinkedList()

    /** 发送数据状态 true: 发送完成  false: 发送中 拦截 不能发送 */
    val uiSendComplete: MutableLiveData<Boolean> = MutableLiveData(true)

    /** 给设备发送数据的写指令  */
    private var bleConnector: BleConnector? = null

    /**开始连接蓝牙*/
    fun beginToConnect(device: BluetoothDevice) {

        // Ignores repeated calls while an attempt is in flight; every connect callback except
        // onStartConnect clears the flag.
        if (isConnecting) {
            return
        }

        // Drops packets still queued from an earlier connection.
        sendArray.clear()

        isConnecting = true
        mBleDevice = device

        BleManager.getInstance().connect(device, object : BleGattCallback() {
            override fun onStartConnect(bleDevice: BluetoothDevice) {
                logi("开始连接", TAG)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BluetoothDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {

                logi("onDisConnected isActiveDisConnected${isActiveDisConnected}", TAG)

                isConnected = false
                isConnecting = false
                updateConnStatus(2, isActiveDisConnected)

            }

            override fun onConnectSuccess(
                bleDevice: BluetoothDevice?,
                gatt: BluetoothGatt,
                status: Int
            ) {

                logi("onConnectSuccess statue:${status}", TAG)

                isConnected = true
                isConnecting = false
                // startEmsNotify returns at once, so status 1 below is reported before
                // notifications are enabled.
                if (bleDevice != null) {
                    startEmsNotify(bleDevice)
                }

                updateConnStatus(1)
            }

            // 连接失败的回调
            override fun onConnectFail(bleDevice: BluetoothDevice, exception: BleException) {

                logi("onConnectFail exception:${exception}", TAG)

                isConnected = false
                isConnecting = false

                updateConnStatus(3)
            }
        })

    }

    /** 启动设备通知  延时300毫秒后 若仍处于连接状态 在主线程开启通知 */
    internal fun startEmsNotify(bleDevice: BluetoothDevice) {

        // Clearing the connector makes the next write() build a new one for the current device.
        sendArray.clear()

        bleConnector = null

        viewModelScope.launch {
            // If a disconnect arrives during the 300 ms wait, notifications are not requested.
            delay(300L)
            if (!isConnected) {
                return@launch
            }

            withContext(Dispatchers.Main) {

                BleManager.getInstance().notify(
                    bleDevice,
                    "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "0000ffe1-0000-1000-8000-00805f9b34fb",
                    object : BleNotifyCallback() {

                        override fun onNotifySuccess() {
                            logi("onNotifySuccess startEmsNotify", TAG)
                            startNotifyCallback(true)
                        }

                        override fun onNotifyFailure(exception: BleException?) {
                            logi("onNotifyFailure startEmsNotify $exception", TAG)
                            startNotifyCallback(false)

                            // Failure code 102 restarts the whole connect, which does nothing if a
                            // connect is already in progress; any other code retries notify after
                            // another 300 ms; a null exception gets no retry.
                            if (exception != null) {
                                if (exception.code == 102) {
                                    beginToConnect(bleDevice)
                                } else {
                                    startEmsNotify(bleDevice)
                                }
                            }
                        }

                        override fun onCharacteristicChanged(data: ByteArray?) {
                            loge(
                                "onCharacteristicChanged: ${RxConvertHelper.byte2HexStr(data)}",
                                TAG
                            )
                            // Null payloads are only logged and never reach the subclass.
                            if (data != null) {
                                onReceiveCharacteristicChanged(data)
                            }
                        }
                    })
            }
        }
    }

    fun checkCanSendData(): Boolean {
        // True only when a device is set, the link is up, no send is running and the queue is
        // empty.
        return mBleDevice != null && isConnected && uiSendComplete.value == true && sendArray.isEmpty()
    }


    /** 发送数据到设备  多个数组的集合 */
    fun sendMultipleGroupBlueData(
        list: List<ByteArray>,
        uuidService: String = "0000ffe0-0000-1000-8000-00805f9b34fb",
        uuidWrite: String = "0000ffe1-0000-1000-8000-00805f9b34fb"
    ) {

        // Every array is split and queued before the first write, so packets keep list order.
        list.forEach {
            loge("sendMultipleGroupBlueData:${RxConvertHelper.byte2HexStr(it)}", TAG)
            splitByte(it)
        }

        // If a send is already running, the new packets just join the queue and the running chain
        // sends them; only the packet written here uses the passed UUIDs, because mSplitCallback
        // continues with write()'s defaults.
        if (uiSendComplete.value == true) {
            markSending()
            write(uuidService, uuidWrite)
        }
    }


    /** 发送数据到设备  单个数组 */
    fun sendSingleGroupData(
        byteArray: ByteArray,
        uuidService: String = "0000ffe0-0000-1000-8000-00805f9b34fb",
        uuidWrite: String = "0000ffe1-0000-1000-8000-00805f9b34fb",
    ) {

        loge("sendSingleGroupData:${RxConvertHelper.byte2HexStr(byteArray)}", TAG)
        splitByte(byteArray)

        if (uiSendComplete.value == true) {
            markSending()
            write(uuidService, uuidWrite)
        }
    }

    /** 标记发送中 主线程上立即生效 */
    private fun markSending() {
        // setValue works only on the main thread; postValue takes effect later, so until then
        // uiSendComplete still reads true.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            uiSendComplete.value = false
        } else {
            uiSendComplete.postValue(false)
        }
    }

    // 写的分包回调 用来控制下一包什么时候发送
    private val mSplitCallback = object : BleWriteCallback() {
        // A failed packet drops all remaining packets and marks the send complete.
        override fun onWriteFailure(exception: BleException) {
            loge("分包 onWriteFailure:${exception}", TAG)
            sendArray.clear()
            uiSendComplete.postValue(true)
        }

        override fun onWriteSuccess() {
            // Blocks the callback thread for DELAY_MILLS before the next packet is written.
            Thread.sleep(DELAY_MILLS)
            write()
        }
    }

    /** 将数据按 max 字节分包 放入发送队列 */
    private fun splitByte(
        data: ByteArray,
        max: Int = 20
    ) {
        // For 45 bytes, mod is 5 and count is 3, giving packets of 20, 20 and 5 bytes; 40 bytes
        // gives two packets of 20; an empty array queues nothing.
        val mod = data.size % max
        val count = if (mod == 0) data.size / max else data.size / max + 1

        if (count > 0) {
            for (index in 0 until count) {
                val size = if (index == count - 1 && mod != 0) mod else max
                val byte = ByteArray(size)
                System.arraycopy(data, index * max, byte, 0, byte.size)
                sendArray.offer(byte)
            }
        }
    }

    /** 发送队列中的下一包数据 队列为空时标记发送完成 */
    private fun write(
        uuidService: String = "0000ffe0-0000-1000-8000-00805f9b34fb",
        uuidWrite: String = "0000ffe1-0000-1000-8000-00805f9b34fb"
    ) {

        // Null means the queue is drained, which ends the chain and reports completion.
        val byteArray = sendArray.poll()

        if (byteArray == null) {
            uiSendComplete.postValue(true)
            return
        }

        if (mBleDevice == null) {
            return
        }

        // Built once per connection and reused; startEmsNotify and disconnect set it back to null.
        if (bleConnector == null) {
            bleConnector = BleManager.getInstance().getBleBluetooth(mBleDevice).newBleConnector()
        }

        // The write result goes to mSplitCallback, which sends the next packet or stops the chain.
        bleConnector?.withUUIDString(
            uuidService,
            uuidWrite
        )?.writeCharacteristic(
            byteArray,
            mSplitCallback,
            uuidWrite
        )
    }

    /** 接收设备返回的数据 */
    abstract fun onReceiveCharacteristicChanged(data: ByteArray)

    /** 断开连接 */
    fun disconnect(
        item: BluetoothDevice? = null
    ) {
        isStartNotifySuc = false
        // With no argument it disconnects mBleDevice; isConnected is updated later by
        // onDisConnected.
        BleManager.getInstance().disconnect(item ?: mBleDevice)
        bleConnector = null
    }
}
