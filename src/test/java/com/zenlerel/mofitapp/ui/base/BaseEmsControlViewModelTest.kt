package com.zenlerel.mofitapp.ui.base

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.clj.fastble.BleManager
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.utils.EmsAgreementUtils
import com.zenlerel.mvvmcore.base.BaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ems.EmsDevices
import java.time.Duration

/** The app-scoped BaseEmsControlViewModel against a stand-in device, and its notification framing. */
@RunWith(RobolectricTestRunner::class)
class BaseEmsControlViewModelTest {
    private val mac = "C0:00:00:00:00:31"
    /**
     * A getter, so every use fetches the shadow of the main looper afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() = EmsDevices.clear()

    @Test
    fun silentScanConnectsAndAStartFrameRunsTheDevice() {
        // Bluetooth is switched on in the shadow adapter before anything tries to scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        EmsDevices.add("B_FF11A1B2C3", mac)
        CommonSpUtils.setBindDevice("B_FF11A1B2C3", mac)
        val vm = (RuntimeEnvironment.getApplication() as BaseApp).getAppViewModelProvider()
            .get(BaseEmsControlViewModel::class.java)
        vm.initBoundList()
        vm.onIntoControl()
        vm.silentScanAndConnect()
        looper.idleFor(Duration.ofSeconds(4))
        assertTrue(BleManager.getInstance().isConnected(mac))
        // The device is connected but nothing has started it yet, so the pair reads (4, -1) until
        // a status report arrives.
        assertEquals(Pair(4, -1), vm.observableDeviceStatus.value)

        // trainingProgram 5 comes back as the second value of the status pair at the end, Pair(1,
        // 5).
        val config = EmsConfigBean().apply { trainingProgram = 5; trainingTime = 1200; pulseWidth = 250 }
        // This is the only part, so its strength of 30 shows up as device strength 1 and as
        // mces[0].str.
        val part = EmsPartsBean(1, 2, 100, "arm").apply { strength = 30 }
        vm.sendSingleGroupData(EmsAgreementUtils.getCommonByteArray(1, config, listOf(part)))
        looper.idleFor(Duration.ofSeconds(2))
        vm.sendGetDeviceInfo() // the device reports its status when asked
        looper.idleFor(Duration.ofSeconds(1))

        val device = EmsDevices.get(mac)
        assertEquals(1, device.status)
        assertEquals(30, device.getStrength(1))
        assertEquals(Pair(1, 5), vm.observableDeviceStatus.value)
        val info = vm.uiDeviceInfoStatus.value!!
        assertEquals(1, info.macCtrl)
        assertEquals(30, info.data.mces!![0].str)
    }

    @Test
    fun splitStatusIsReassembledOverflowDropsTheFrameShortHeaderIsIgnored() {
        val frame = ByteArray(55).also {
            it[0] = 0xD5.toByte(); it[1] = 0xC8.toByte(); it[3] = 51
            it[8] = 1 // action 1, little-endian
            it[12] = 77 // battery
            it[13] = 5 // waveform
            it[16] = 9 // seconds run
        }
        val vm = BaseEmsControlViewModel()
        // 20 bytes out of 55 begin a frame.
        vm.onReceiveCharacteristicChanged(frame.copyOfRange(0, 20))
        // This 11-byte chunk starts with the same leading bytes, yet it must be ignored; otherwise
        // the 20 bytes already held would be lost or grow to 31.
        vm.onReceiveCharacteristicChanged(frame.copyOf(11)) // too short for a header: neither restarts nor joins
        vm.onReceiveCharacteristicChanged(frame.copyOfRange(20, 40))
        // 20 + 20 + 15 = 55, so the frame is complete. Action 1 and waveform 5 give Pair(1, 5),
        // and byte 12 gives pow 77.
        vm.onReceiveCharacteristicChanged(frame.copyOfRange(40, 55))
        // The values are read only after the main looper has run.
        looper.idle()
        assertEquals(Pair(1, 5), vm.observableDeviceStatus.value)
        assertEquals(77, vm.uiDeviceInfoStatus.value!!.data.pow)

        val overflowed = BaseEmsControlViewModel()
        overflowed.onReceiveCharacteristicChanged(frame.copyOfRange(0, 20))
        overflowed.onReceiveCharacteristicChanged(frame.copyOfRange(20, 40))
        // The overlapping chunk brings the held bytes to 20 + 20 + 20 = 60, which is more than the
        // 55-byte frame, so the frame is dropped.
        overflowed.onReceiveCharacteristicChanged(frame.copyOfRange(35, 55))
        overflowed.onReceiveCharacteristicChanged(frame.copyOfRange(50, 55))
        looper.idle()
        // No device info is ever published from the dropped frame, and the status pair is (4, 0).
        assertNull(overflowed.uiDeviceInfoStatus.value)
        assertEquals(Pair(4, 0), overflowed.observableDeviceStatus.value)
    }
}
