package com.zenlerel.mofitapp.ui.fragment.ems

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.AppRun.texts
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.repository.CompexConfigRepository
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.activity.ems.CompleteTrainActivity
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.widget.StrengthWeight
import com.zenlerel.mofitapp.viewmodel.CompexStageControlViewModel
import com.zenlerel.mvvmcore.base.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.ems.EmsDevices
import java.time.Duration

/** Preset (compex) control from EmsControlActivity.startAct, with the server's presets, against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class CompexControlTest {
    /**
     * A getter, so it always casts the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp
    /**
     * Looked up afresh on each use, so reads always reflect the device's latest state.
     */
    private val device get() = EmsDevices.get(AppRun.NANO_MAC)
    /**
     * Every controller built by open is kept here, so tearDown can destroy the screens that are
     * still alive.
     */
    private val opened = mutableListOf<ActivityController<EmsControlActivity>>()

    @Before
    fun setUp() {
        AppRun.standIns()
        AppRun.login("13800000301")
        // assumeTrue skips the test, rather than failing it, when ObjectBox.init returns null.
        assumeTrue("ObjectBox's native library is served for x86_64 only", ObjectBox.init(app) != null)
        ObjectBox.boxStore.removeAllObjects() // the store outlives a test
        // runBlocking finishes storing the presets before any control screen opens.
        runBlocking { CompexConfigRepository().getComplexList() } // the presets, stored as the app stores them
        val remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(AppRun.NANO_MAC)
        shadowOf(remote).setName(device.name)
        // The connection is made before any screen opens, so every test starts with a device that
        // is already connected.
        app.getAppViewModelProvider()[BaseEmsControlViewModel::class.java].beginToConnect(remote)
        // One second of virtual time lets the connection go through.
        idle()
    }

    @After
    fun tearDown() {
        // Controllers that leave has already destroyed are filtered out and not torn down again.
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        EmsDevices.clear()
        idle()
        // The store is closed only after the looper has idled past the last teardown.
        AppRun.closeStore()
    }

    /**
     * Advances virtual time, one second by default, and runs whatever falls due on the main
     * looper.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The control screen is built from the intent that startAct actually started on a plain host
     * activity, so it gets exactly the extras that startAct puts in.
     */
    private fun open(program: Int): EmsControlActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EmsControlActivity.startAct(host, program, true)
        opened += Robolectric.buildActivity(EmsControlActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        idle()
        return opened.last().get()
    }

    private fun leave(control: EmsControlActivity) {
        // single throws unless exactly one controller opened here holds this activity. The pause,
        // stop and destroy reach the device before idle returns.
        opened.single { it.get() === control }.pause().stop().destroy()
        idle()
    }

    private val EmsControlActivity.screen
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as BaseCompexControlFragment<*, *>

    /**
     * Returns the text of each given TextView id in the order asked.
     */
    private fun EmsControlActivity.shown(vararg ids: Int) = ids.map { screen.requireView().findViewById<TextView>(it).text.toString() }

    private fun EmsControlActivity.click(id: Int) {
        screen.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Taps the strength wheel's + [times] times. */
    private fun EmsControlActivity.up(times: Int) = repeat(times) {
        val add = screen.requireView().findViewById<StrengthWeight>(R.id.btnAdd)
        // The wheel's listener is called directly rather than through a touch on the view.
        add.strengthListener!!.onStrengthClick(add)
        idle()
    }

    @Test
    fun stagePresetRunsItsStagesOnTheDeviceAndSavesTheRecord() {
        val control = open(101) // Warm-up: two stages of 300 s, 8 Hz then 5 Hz
        control.click(R.id.btnStartOrPause)
        // Recorded after the start tap has idled, so elapsed time counts from the start.
        val started = SystemClock.elapsedRealtime()
        // START, the preset's table (PARAMS) and SYNC to stage 1
        assertEquals(listOf(1, 101, "1/1/1 of 2"), listOf(device.status, device.wfm, device.compexPosition))
        // Six taps raise strength 1 from 0 to 6, and the device status becomes 3.
        control.up(6)
        assertEquals(listOf(3, 6), listOf(device.status, device.getStrength(1)))

        // 140 s more is still inside the first 300 s stage.
        idle(140_000)
        assertEquals(listOf("1", "2"), control.shown(R.id.repeatsText, R.id.loopNumText))
        val ring = (control.screen.getViewModel() as CompexStageControlViewModel).uiCircleProgress.value!!
        // The ring shows percent of the stage. Since the start, idle has run 6 × 1000 ms for the
        // taps plus 140 000 ms, so 146 000 / 3000 ≈ 48.7, within 1 of the value.
        assertEquals((SystemClock.elapsedRealtime() - started) / 3000f, ring, 1f) // of the stage's 300 s
        idle(160_000) // the local timer moves on to stage 2 and syncs the device
        assertEquals(listOf("2", "2"), control.shown(R.id.repeatsText, R.id.loopNumText))
        assertEquals("2/1/1 of 2", device.compexPosition)
        idle(302_000) // the last stage ends: stop, record uploaded, result screen
        assertEquals(4, device.status)
        // Waits until the activity finishes before reading the next started activity.
        AppRun.settle { control.isFinishing }
        val result = shadowOf(control).nextStartedActivity
        assertEquals(CompleteTrainActivity::class.java.name, result.component!!.className)
        // The maximum strength passed on is the 6 reached by the six taps.
        assertEquals(6, result.getIntExtra(CompleteTrainActivity.EXTRA_MAX_STRENGTH, 0))
    }

    @Test
    fun lastStrengthIsOfferedPerPreset() {
        val first = open(101)
        first.click(R.id.btnStartOrPause)
        first.up(6)
        // Ending through the dialog's positive button stops preset 101 while it is at strength 6.
        first.screen.showEndDialog()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        leave(first)

        val loop = open(103)
        // Preset 103 has never run, so it offers 0 and not 101's 6.
        assertEquals(listOf("0"), loop.shown(R.id.textLastStrength))
        leave(loop)
        val again = open(101)
        // The 6 was stored for 101 only.
        assertEquals(listOf("6"), again.shown(R.id.textLastStrength))
        again.click(R.id.textLastStrength) // starts the preset at that strength
        assertEquals(listOf(1, 6, "1/1/1 of 2"), listOf(device.status, device.getStrength(1), device.compexPosition))
    }

    @Test
    fun loopAdvancesRecoversFromTheDeviceAndSwitchingAsksFirst() {
        val control = open(103) // Endurance loop: 60 x (10 s at 30 Hz, 5 s at 4 Hz)
        control.click(R.id.btnStartOrPause)
        // Eight taps give strength 8 in the up phase.
        control.up(8)
        idle(4000) // down phase at half the strength
        // 1 s start tap + 8 s taps + 4 s = 13 s into the 15 s cycle, inside the 5 s down phase, so
        // the third field reads 2 and strength is 8 / 2 = 4.
        assertEquals(listOf("1/1/2 of 1", 4), listOf(device.compexPosition, device.getStrength(1)))
        idle(5000) // the next repeat
        // 5 s later is 18 s, 3 s into repeat 2's up phase: the middle field becomes 2 and strength
        // goes back to 8.
        assertEquals(listOf("1/2/1 of 1", 8), listOf(device.compexPosition, device.getStrength(1)))
        assertEquals(listOf("2", "60"), control.shown(R.id.repeatsText, R.id.loopNumText))

        leave(control) // leaving pauses the device
        // Status 2 is what the device holds after the pause.
        assertEquals(2, device.status)
        val back = open(103) // asks the device, which answers where it stands (compex status)
        assertEquals(listOf("2", "60"), back.shown(R.id.repeatsText, R.id.loopNumText))
        // Strength 8 is taken back from the device's answer, not from any local state.
        assertEquals(8, back.screen.getViewModel().parts!![0].strength)
        // Reopening resumes the device at the same repeat and strength, and status returns to 3.
        assertEquals(listOf(3, "1/2/1 of 1", 8), listOf(device.status, device.compexPosition, device.getStrength(1)))

        // Opens the preset chooser from the control mode view.
        back.findViewById<View>(R.id.texControlModel).performClick()
        idle()
        val chooser = back.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        AppRun.tap(chooser.requireView(), "Warm-up")
        idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, texts(ask.window!!.decorView).contains("Endurance loop is running. End it and start Warm-up?"))
        // Until the dialog is confirmed the running preset is untouched, so status is still 3.
        assertEquals(3, device.status)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming stops the device before Warm-up starts.
        assertEquals(4, device.status)
        // Exactly one piece of unique work exists under the device's name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(device.name).get().size) // the record's upload
        // The screen that opens next gets Warm-up's program 101 as its wfm extra.
        assertEquals(101, shadowOf(back).nextStartedActivity.getIntExtra("wfm", 0))
    }
}
