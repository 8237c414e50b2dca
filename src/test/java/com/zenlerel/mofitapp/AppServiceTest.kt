/*
 * Checks that IAppService, loaded through AppServiceLoader, resolves to the app's implementation
 * and that each of its calls starts the right screen. A signed-in user and a bare calling activity
 * are set up first. Each call is followed by reading the next started intent, which removes it
 * from the queue, so every assertion sees only the intent that call started. Free control is
 * checked twice: first with no device connected, then after connecting through the app-wide EMS
 * view model.
 */
package com.zenlerel.mofitapp

import android.Manifest
import android.bluetooth.BluetoothAdapter
import androidx.appcompat.app.AppCompatActivity
import com.zenlerel.base.autoservice.AppServiceLoader
import com.zenlerel.common.autoservice.IAppService
import com.zenlerel.common.utils.EmsUtils
import com.zenlerel.mofitapp.autoservice.IAppServiceImp
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.activity.ems.ScanAndBindDeviceActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.fragment.ems.ScanDialogFragment
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.usercenter.ui.MyTrainingRecordsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What other modules ask of the app through IAppService. */
@RunWith(RobolectricTestRunner::class)
class AppServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads and removes Robolectric's next queued intent, so each check after a call sees exactly
     * the intent that call started.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun eachCallOpensItsScreen() {
        AppRun.standIns()
        AppRun.login("13800000301")
        // The loader has to return the app module's own implementation, not another module's.
        val service = AppServiceLoader.load(IAppService::class.java)
        assertTrue(service is IAppServiceImp)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // With this device name, the test expects the main screen to get dev_type 12.
        service.toMain(caller, AppRun.NANO_MAC, "M_F0A1B2C3")
        started().let { assertEquals(listOf(MainActivity::class.java.name, 12), listOf(it.component!!.className, it.getIntExtra("dev_type", 0))) }
        service.toScanAndBindDevice(caller)
        assertEquals(ScanAndBindDeviceActivity::class.java.name, started().component!!.className)
        service.toTrainRecord(caller)
        assertEquals(MyTrainingRecordsActivity::class.java.name, started().component!!.className)

        // free control without a device: the scan dialog, once Bluetooth may be used
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        service.toFreeControl(caller)
        // 300 ms of settling lets the dialog fragment's transaction commit before the fragment
        // list is read.
        AppRun.settle(300)
        assertTrue(caller.supportFragmentManager.fragments.any { it is ScanDialogFragment })
        // with the device connected: its free control screen, back to the video afterwards
        (app as BaseApp).getAppViewModelProvider()[BaseEmsControlViewModel::class.java]
            .beginToConnect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(AppRun.NANO_MAC).also { shadowOf(it).setName("B_FF11A1B2C3") })
        // Waits until the connection is recorded in EmsUtils.lastConnectedDevice, which is the
        // condition under which the second toFreeControl call behaves differently.
        AppRun.settle { EmsUtils.lastConnectedDevice != null }
        service.toFreeControl(caller)
        // Connected, the same call now opens the control screen with from_video set.
        started().let { assertEquals(listOf(EmsControlActivity::class.java.name, true), listOf(it.component!!.className, it.getBooleanExtra("from_video", false))) }
    }
}
