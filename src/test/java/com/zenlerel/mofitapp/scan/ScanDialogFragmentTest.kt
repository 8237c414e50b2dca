/*
 * Exercises the home screen's ScanDialogFragment and the control screen's
 * ControlScanDialogFragment. It uses two whole-body devices registered in setUp plus the nano at
 * AppRun.NANO_MAC. pick drives every selection: it waits for the scan, taps the row whose name
 * ends with the given id, then waits for the result. The first test shows that picking another
 * device switches the connection and the home screen, and that picking the connected one again
 * drops it. The second shows that a switch on the control screen asks first, then restarts the
 * screen, which warns of low battery and later a lost device.
 */
package com.zenlerel.mofitapp.scan

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.clj.fastble.BleManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.fragment.BaseScanDialogFragment
import com.zenlerel.mofitapp.ui.fragment.CommonHomeFragment
import com.zenlerel.mofitapp.ui.fragment.ems.ControlScanDialogFragment
import com.zenlerel.mofitapp.ui.fragment.ems.ScanDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ems.EmsDevices
import java.time.Duration

/** The scan dialog of the home screen and the one of the control screen connect, switch and drop devices. */
@RunWith(RobolectricTestRunner::class)
class ScanDialogFragmentTest {
    /**
     * Addresses of every device the BLE manager reports connected, read fresh on each use.
     */
    private val connected get() = BleManager.getInstance().allConnectedDevice.map { it.address }

    @Before
    fun setUp() {
        AppRun.standIns()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        AppRun.login("13800000701")
        EmsDevices.add("BTS_00D4E5F6", "C0:00:00:00:07:15")
        // The second device reports battery level 1, which the restarted control screen must warn
        // about.
        EmsDevices.add("BTS_00F1F2F3", "C0:00:00:00:08:15").setBattery(1)
    }

    @After
    fun tearDown() {
        EmsDevices.clear()
        System.clearProperty(ServerHost.PROPERTY)
    }

    @Test
    fun fromHomeTheDialogConnectsSwitchesToAnotherTypeAndDisconnects() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<CommonHomeFragment>().single().requireView()
        // The tip image opens the scan dialog while nothing is connected.
        home.findViewById<View>(R.id.imageTip).performClick()
        pick(main, ScanDialogFragment.TAG, "A1B2C3")
        // A1B2C3 is the nano at AppRun.NANO_MAC.
        assertEquals(listOf(AppRun.NANO_MAC), connected)
        assertEquals("ID:A1B2C3", home.findViewById<TextView>(R.id.texDeviceId).text.toString())
        // The dialog removes itself after a successful connect.
        assertNull(main.supportFragmentManager.findFragmentByTag(ScanDialogFragment.TAG))

        home.findViewById<View>(R.id.texDeviceId).performClick()
        // Picking a device of another type replaces the link; only one device stays connected.
        pick(main, ScanDialogFragment.TAG, "D4E5F6")
        assertEquals(listOf("C0:00:00:00:07:15"), connected)
        assertEquals("ID:D4E5F6", home.findViewById<TextView>(R.id.texDeviceId).text.toString())
        // Selecting the found tab after the switch lands on the pager position
        // MainActivity.TYPE_MINI_POSITION for this whole-body device.
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.found
        assertEquals(MainActivity.TYPE_MINI_POSITION, main.findViewById<ViewPager2>(R.id.mainViewpager).currentItem)

        home.findViewById<View>(R.id.texDeviceId).performClick()
        // Picking the device that is already connected disconnects it, and the tip image shows
        // again.
        pick(main, ScanDialogFragment.TAG, "D4E5F6")
        assertTrue(connected.isEmpty())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imageTip).visibility)
    }

    @Test
    fun inTheControlScreenASwitchRestartsItAndALowBatteryOrLostDeviceShowsADialog() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<CommonHomeFragment>().single().requireView()
        home.findViewById<View>(R.id.imageTip).performClick()
        pick(main, ScanDialogFragment.TAG, "D4E5F6")
        // The start image launches EmsControlActivity; its intent is taken from MainActivity's
        // started queue.
        home.findViewById<View>(R.id.imageStart).performClick()
        val control = control(shadowOf(main).nextStartedActivity)
        assertEquals("ID:D4E5F6", control.findViewById<TextView>(R.id.texDeviceId).text.toString())

        control.findViewById<View>(R.id.texDeviceId).performClick()
        pick(control, ControlScanDialogFragment.TAG, "F1F2F3")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(1200)
        assertEquals(listOf("C0:00:00:00:08:15"), connected)
        // The old control screen finishes and the next one is started for the new device.
        assertTrue(control.isFinishing)

        // The restarted screen warns of the low battery (level 1 of 4), then of the lost device.
        val next = control(shadowOf(control).nextStartedActivity)
        val low = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(next.getString(R.string.ems_all_alter_power_low) to true, low.message() to low.isShowing)
        low.dismiss()
        // Removing the device ends the link, and 300 ms later the connection-error dialog is the
        // latest dialog.
        EmsDevices.remove("C0:00:00:00:08:15")
        idle(300)
        assertEquals(next.getString(R.string.ems_connect_exception), (ShadowDialog.getLatestDialog() as AlertDialog).message())
    }

    /** Taps the row of the device whose id ends the name, in the scan dialog open on [host]. */
    private fun pick(host: FragmentActivity, tag: String, id: String) {
        // Gives the dialog's scan 1000 ms to fill its list.
        idle(1000)
        // Both dialogs extend BaseScanDialogFragment, so the same list id and row layout work for
        // either tag.
        val dialog = host.supportFragmentManager.findFragmentByTag(tag) as BaseScanDialogFragment
        val list = dialog.requireView().findViewById<ListView>(R.id.bleScanList)
        (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
            .single { it.findViewById<TextView>(R.id.tvName).text.endsWith(id) }.performClick()
        // Gives the connect or disconnect, and the dialog's reaction to it, 1200 ms.
        idle(1200)
    }

    private fun control(intent: Intent) =
        Robolectric.buildActivity(EmsControlActivity::class.java, intent).setup().get().also { idle(1000) }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the framework message view of an AlertDialog; !! fails the test when the dialog has
     * none.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()
}
