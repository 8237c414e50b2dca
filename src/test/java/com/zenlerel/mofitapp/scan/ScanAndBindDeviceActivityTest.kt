/*
 * Opens ScanAndBindDeviceActivity with devices registered in EmsDevices and location permissions
 * granted. The first test follows the screen from scan to list, bind and the hand-off to
 * MainActivity. It checks the bind in three places: the BLE connection, the preference list and
 * the user info the API returns, the last polled because it completes later. The second test takes
 * the Bluetooth-off path: the enable request, its result, then a scan that ends with nothing
 * found.
 */
package com.zenlerel.mofitapp.scan

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.clj.fastble.BleManager
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.activity.ems.ScanAndBindDeviceActivity
import com.zenlerel.usercenter.model.api.apiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ems.EmsDevices
import java.time.Duration

/** Scan 10 s, list the EMS devices, tap one to bind (preferences + server) and connect, then home. */
@RunWith(RobolectricTestRunner::class)
class ScanAndBindDeviceActivityTest {
    /**
     * Address of the whole-body device the first test binds.
     */
    private val body = "C0:00:00:00:06:15"

    @Before
    fun setUp() {
        AppRun.standIns()
        // Granted up front so the screen can scan without stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Signed in so the bind can be sent to the server.
        AppRun.login("13800000601")
    }

    @After
    fun tearDown() {
        EmsDevices.clear()
        System.clearProperty(ServerHost.PROPERTY)
    }

    @Test
    fun pickingOneOfTwoDevicesBindsItAndOpensHomeForItsType() {
        EmsDevices.add("BTS_00D4E5F6", body)
        // The Band name fails the EMS name check. Only the nano ending A1B2C3, registered by
        // AppRun.standIns, and this whole-body device are listed.
        EmsDevices.add("Band A1B2C3D4", "C0:00:00:00:06:99")
        val activity = Robolectric.buildActivity(ScanAndBindDeviceActivity::class.java).setup().get()
        // Waits for the pager to hold two pages, then 500 ms more for the list to fill.
        AppRun.settle { activity.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount == 2 }
        AppRun.settle(500)
        val list = activity.findViewById<ListView>(R.id.listDevice)
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        // Rows are compared by the last six characters of the name, the device id, in list order.
        assertEquals(listOf("A1B2C3", "D4E5F6"), rows.map { it.findViewById<TextView>(R.id.tvName).text.takeLast(6).toString() })

        // rows[1] is the whole-body device, type 15.
        rows[1].performClick()
        AppRun.settle(600)
        val next = shadowOf(activity).nextStartedActivity
        // MainActivity is started with dev_type 15, and the scan screen finishes itself.
        assertEquals(MainActivity::class.java.name to 15, next.component!!.className to next.getIntExtra("dev_type", 0))
        assertTrue(activity.isFinishing)
        assertTrue(BleManager.getInstance().isConnected(body))
        assertTrue(body in CommonSpUtils.getBindDeviceList())
        // Polls the server until the bind shows up, so the assert below does not race the upload.
        AppRun.settle { runBlocking { apiService.getUserInfo().data.deviceBindInfo?.macAddress } == body }
        assertEquals(body, runBlocking { apiService.getUserInfo().data.deviceBindInfo?.macAddress })
    }

    @Test
    fun bluetoothOffIsAskedToBeTurnedOnThenAScanThatFindsNoDeviceShowsTheEmptyState() {
        EmsDevices.clear()
        // With the adapter off, the screen asks for Bluetooth through startActivityForResult
        // instead of scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val activity = Robolectric.buildActivity(ScanAndBindDeviceActivity::class.java).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The adapter is switched on before RESULT_OK is delivered, so the scan can start from
        // that result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // At 9 s the scan is still running and the progress bar shows; the next 1.1 s passes the
        // 10 s scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.zenlerel.usercenter.R.id.progressBar).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imageScan).visibility)
        // The list is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.listDevice).visibility)
        val empty = activity.getString(R.string.mofit_scan_empty)
        // Collects every view showing the empty-state text. single() demands exactly one, and
        // isShown demands that it and all its parents are visible.
        val shown = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, empty, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(shown.single().isShown)
    }
}
