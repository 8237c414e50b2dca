/*
 * Checks EmsUtils' name rules without any device. It then runs two BaseEmsControlViewModel
 * instances against EmsDevices and the Robolectric Bluetooth adapter: the first binds a device,
 * and the second, on a later start, reconnects it by silent scan. Timers run on the main looper,
 * so idle advances its clock explicitly. tearDown clears the registered devices and the server
 * property so they do not leak into later tests.
 */
package com.zenlerel.mofitapp.scan

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.clj.fastble.BleManager
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.utils.EmsUtils
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ems.EmsDevices
import java.time.Duration

/** Which names are EMS devices, the type a name maps to, and the bind list kept in preferences. */
@RunWith(RobolectricTestRunner::class)
class DeviceRulesTest {
    @After
    fun tearDown() {
        EmsDevices.clear()
        System.clearProperty(ServerHost.PROPERTY)
    }

    @Test
    fun emsNamesAndTheirDeviceTypes() {
        val names = listOf("B_FFF1A1B2C3", "B_FF12A1B2C3", "M_F0A1B2C3", "BTS_A1B2C3", "b_ff11A1B2C3", "ABC BOX nano", "", null)
        // The lower-case prefix, a name without a known prefix, the empty string and null are all
        // rejected.
        assertEquals(listOf(true, true, true, true, false, false, false, false), names.map { EmsUtils.checkEmsDevice(it) })
        // B_ names map to type 1, M_ to 12 and BTS_ to 15, and the lower-case name gives -1;
        // take(5) keeps the !! off the null entry.
        assertEquals(listOf(1, 1, 12, 15, -1), names.take(5).map { EmsUtils.getDeviceType(it!!) })
    }

    @Test
    fun aBoundDeviceIsKeptOnceAndOnlyItIsReconnectedBySilentScan() {
        AppRun.standIns()
        EmsDevices.add("M_F0A1B2C3", "C0:00:00:00:00:12")
        // Gives the remote device the same name that EmsDevices registers for this address.
        val mini = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:00:00:00:00:12").also { shadowOf(it).setName("M_F0A1B2C3") }
        val first = BaseEmsControlViewModel()
        first.bindAndConnect(mini)
        // Binding the same device twice must still leave a single entry.
        first.bindAndConnect(mini)
        idle(600)
        assertTrue(BleManager.getInstance().isConnected(mini.address))
        first.disconnect()
        idle(100)
        // Blank entries in the stored list are ignored. The address appears once despite two
        // binds, and it stays after the disconnect.
        assertEquals(listOf(mini.address), CommonSpUtils.getBindDeviceList().filter { it.isNotEmpty() })

        // Next start: the bound device is connected 3 s after the silent scan saw it, the nano never.
        val next = BaseEmsControlViewModel().apply { initBoundList() }
        next.silentScanAndConnect()
        idle(3000)
        // Nothing is connected when 3000 ms are up; the connect lands within the next 600 ms.
        assertTrue(BleManager.getInstance().allConnectedDevice.isEmpty())
        idle(600)
        assertEquals(listOf(mini.address), BleManager.getInstance().allConnectedDevice.map { it.address })
        // Reconnecting the mini sets the current device type to 12.
        assertEquals(12, next.currentDeviceType)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
