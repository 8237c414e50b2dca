/*
 * Drives BaseEmsViewModel through a Bluetooth connection in Robolectric, with EmsDevices answering
 * as the device. The anonymous subclass records connection statuses and received packets, and
 * sends the status query as soon as notifications are enabled. The test connects and advances 600
 * ms of main-looper time. It then checks that the status reply arrived in 20-byte pieces, and that
 * shutdown brings status 2 and blocks further sends.
 */
package com.zenlerel.common.base

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.clj.fastble.BleManager
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.utils.EmsUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ems.EmsDevices
import java.time.Duration

/** Connect, notify after 300 ms and 20-byte chunked writes of BaseEmsViewModel, against a stand-in device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseEmsViewModelTest {
    private val statuses = mutableListOf<Int>()
    private val packets = mutableListOf<ByteArray>()
    private val vm = object : BaseEmsViewModel() {
        override fun updateConnStatus(status: Int, isActiveDisConnected: Boolean) {
            statuses += status
        }

        override fun startNotifyCallback(isSuc: Boolean) {
            sendSingleGroupData(EmsUtils.getDeviceStatusCommand())
        }

        override fun onReceiveCharacteristicChanged(data: ByteArray) {
            packets += data
        }
    }

    @After
    fun tearDown() = EmsDevices.clear()

    @Test
    fun statusQueryAndShutdownReachTheDeviceInChunks() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The adapter must report enabled, and BleManager must be initialised, before any connect.
        shadowOf(adapter).setEnabled(true)
        BleManager.getInstance().init(RuntimeEnvironment.getApplication())
        EmsDevices.add("B_FF11A1B2C3", "C0:00:00:00:00:11").setBattery(60)

        vm.beginToConnect(adapter.getRemoteDevice("C0:00:00:00:00:11"))
        // 600 ms covers the 300 ms wait before notify plus the query's round trip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // The 55-byte query went out as 20+20+15 and the device's 55-byte status came back so.
        assertEquals(listOf(1), statuses)
        assertEquals(listOf(20, 20, 15), packets.map { it.size })
        // The pieces are joined back into 55 bytes (20+20+15) before parsing, and pow must equal
        // the battery value 60 set above.
        val status = packets.reduce { a, b -> a + b }
        assertEquals(60, EmsMacPhyLoadBean.parsingMacPayload(status).pow)

        vm.sendSingleGroupData(EmsUtils.getShutdownCommand())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), statuses)
        // After shutdown the view model refuses further sends.
        assertFalse(vm.checkCanSendData())
    }
}
