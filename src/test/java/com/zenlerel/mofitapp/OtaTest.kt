/*
 * Checks the firmware update that starts when the control screen opens. controlScreen sets the
 * device's version, signs in, binds and connects the device, opens the control screen, and waits
 * until the update check has answered. shown finds a visible dialog by its text, and acceptUpdate
 * presses the positive button of the update prompt. The device object in the registry records how
 * many blocks it received and which version it now reports.
 */
package com.zenlerel.mofitapp

import android.app.Dialog
import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.liulishuo.okdownload.OkDownloadProvider
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ems.EmsDevices

/** Firmware update from the control screen's start: update check, download, YModem transfer to the device. */
@RunWith(RobolectricTestRunner::class)
class OtaTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read again on each use, because standIns clears and re-adds the registry in every setUp, so
     * a device object kept from earlier would no longer be registered.
     */
    private val device get() = EmsDevices.get(AppRun.NANO_MAC)

    @Before
    fun setUp() {
        AppRun.standIns()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java) // a manifest provider Robolectric doesn't create
    }

    /** Signs in, opens the app with the bound nano device (firmware [version]) and starts its free control screen. */
    private fun controlScreen(phone: String, vararg version: Int): EmsControlActivity {
        AppRun.login(phone)
        assumeTrue("ObjectBox's native library is served for x86_64 only", runCatching { ObjectBox.boxStore }.isSuccess)
        // The version is set before the app connects, so the update check sees it.
        device.setVersion(version[0], version[1], version[2])
        CommonSpUtils.setBindDevice("B_FF11A1B2C3", AppRun.NANO_MAC)
        val main = AppRun.launch() as MainActivity
        AppRun.settle { main.emsViewModel.uiConnectionStatus.value?.status == 1 }
        EmsControlActivity.startAct(main, 1, 0)
        // follow takes the intent startAct queued and builds the control screen.
        val control = AppRun.follow(shadowOf(app).nextStartedActivity) as EmsControlActivity
        // Waits until the view model holds the server's update answer.
        AppRun.settle { control.mViewModel.emsRunUpdateInfoBean != null }
        AppRun.settle(300) // the answer's state reaches the screen
        return control
    }

    /**
     * Of the dialogs still showing, the last one whose texts contain text, or null when none
     * matches.
     */
    private fun shown(text: String): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && AppRun.texts(it.window!!.decorView).contains(text) }

    private fun acceptUpdate() {
        // The cast assumes the update prompt is an AlertDialog.
        val prompt = shown("New device firmware") as AlertDialog
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun newerFirmwareIsDownloadedAndSentToTheDevice() {
        // 0.4.9 is older than the 0.4.10 the server offers, so the prompt appears.
        controlScreen("13800000301", 0, 4, 9)
        acceptUpdate()
        // 20 s is the longest the download and transfer may take.
        AppRun.settle(20_000) { shown("Upgrade complete") != null }

        // 303 bytes: header block, then 128 + 128 + 47 in three blocks; the device takes the file's version
        assertEquals(listOf(3, "0.4.10"), listOf(device.otaBlocks, device.version))
    }

    @Test
    fun upToDateDeviceGetsNoPrompt() {
        controlScreen("13800000302", 0, 4, 10)
        // A device already at 0.4.10 gets no prompt.
        assertNull(shown("New device firmware"))
    }

    @Test
    fun refusedBlockEndsInTheRetryDialogEachTimeAndRetrySucceeds() {
        controlScreen("13800000303", 0, 4, 9)
        // The device refuses blocks from now on, so the transfer has to fail.
        device.setOtaRefused(true)
        acceptUpdate()
        AppRun.settle(20_000) { shown("Try again") != null }
        // No block was taken, and the version is left unchanged.
        assertEquals(listOf(0, "0.4.9"), listOf(device.otaBlocks, device.version))

        // a retry refused again shows the retry dialog again
        shown("Try again")!!.findViewById<Button>(R.id.btReUpData).performClick()
        AppRun.settle(20_000) { shown("Try again") != null }
        // Once the device takes blocks again, the next retry runs through to the end.
        device.setOtaRefused(false)
        shown("Try again")!!.findViewById<Button>(R.id.btReUpData).performClick()
        AppRun.settle(20_000) { shown("Upgrade complete") != null }
        assertEquals("0.4.10", device.version)
    }
}
