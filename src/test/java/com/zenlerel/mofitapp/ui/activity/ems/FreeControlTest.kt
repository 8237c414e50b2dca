/*
 * Drives the free-mode control screens for the nano (type 1), mini (12) and whole-body (15)
 * devices through EmsControlActivity. It asserts what the EmsDevice received: its status code,
 * per-channel strength and waveform. open connects a device through the app-scoped view model and
 * builds the screen from the intent startAct queues. It passes through
 * FreeThreeSelectDeviceActivity when that is launched first. Every interaction idles the main
 * looper for a second afterwards, because device commands and answers are delivered there. A
 * session ended with endTraining is not uploaded, so its record can be read from ObjectBox.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mofitapp.ui.fragment.ems.BaseControlFragment
import com.zenlerel.mofitapp.ui.fragment.ems.ReminderDialogFragment
import com.zenlerel.mofitapp.ui.widget.StrengthWeight
import com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel
import com.zenlerel.mofitapp.viewmodel.ControlNanoViewModel
import com.zenlerel.mvvmcore.base.BaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.ems.EmsDevice
import standin.ems.EmsDevices
import java.time.Duration

/** The free control screens, from EmsControlActivity.startAct, against a stand-in device. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class FreeControlTest {
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp
    private lateinit var device: EmsDevice
    private lateinit var control: EmsControlActivity

    @Before
    fun setUp() {
        // A null from ObjectBox.init skips the test instead of failing it.
        assumeTrue("ObjectBox native library", ObjectBox.init(app) != null)
        ObjectBox.boxStore.removeAllObjects() // the store outlives a test
        AppRun.standIns()
    }

    @After
    fun tearDown() {
        EmsDevices.clear()
        idle() // the link is dropped on the main thread
        AppRun.closeStore()
    }

    /**
     * Advances the main looper's clock by ms and runs everything that falls due; 1 s by default.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Switches a device on, connects it as a scan would, and opens the control screen via [start]. */
    private fun open(name: String, battery: Int = 100, start: (Activity) -> Unit) {
        // Every test uses this single address; tearDown's EmsDevices.clear removes it.
        device = EmsDevices.add(name, "C0:00:00:00:00:01")
        device.setBattery(battery)
        val remote = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.mac)
        shadowOf(remote).setName(name)
        // Connects through the application's BaseEmsControlViewModel first, so the control screen
        // opens against a live link.
        app.getAppViewModelProvider()[BaseEmsControlViewModel::class.java].beginToConnect(remote)
        idle()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        // startAct only queues an intent on the bare host; it is turned into a real screen below.
        var intent = shadowOf(host).nextStartedActivity
        // When the start leads to the picker first, the control intent comes from the picker's row
        // click instead.
        if (intent.component!!.className == FreeThreeSelectDeviceActivity::class.java.name) {
            val picker = Robolectric.buildActivity(FreeThreeSelectDeviceActivity::class.java, intent).setup().get()
            idle()
            picker.findViewById<RecyclerView>(R.id.recyclerView).row(3) // trousers: 3 parts
            intent = shadowOf(picker).nextStartedActivity
        }
        control = Robolectric.buildActivity(EmsControlActivity::class.java, intent).setup().get()
        idle()
    }

    /**
     * The current destination inside the nav host, which is the device-specific control fragment.
     */
    private val screen: Fragment
        get() = control.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Looks views up in that fragment; views outside it are reached with control.findViewById.
     */
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun RecyclerView.row(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun press(id: Int) {
        val button = view<StrengthWeight>(id)
        // Calls the widget's strength listener directly; !! fails the test if none was set.
        button.strengthListener!!.onStrengthClick(button)
        idle()
    }

    /**
     * Confirms the end dialog and checks that the device got status 4. It then waits for the
     * screen to finish and expects CompleteTrainActivity next.
     */
    private fun endTraining() {
        click(R.id.txtEnd)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(4, device.status)
        AppRun.settle { control.isFinishing } // the record upload answers
        assertEquals(CompleteTrainActivity::class.java.name, shadowOf(control).nextStartedActivity.component!!.className)
    }

    @Test
    fun nanoRaisesStrengthPausesAndEnds() {
        open("B_FF11A1B2C3") { EmsControlActivity.startAct(it, 1, 0) }
        press(R.id.btnAdd)
        assertEquals(1, device.status) // START from idle
        press(R.id.btnAdd)
        assertEquals(3, device.status) // then CONTINUE with the new strength
        // Two presses of one step each give strength 2.
        assertEquals(2, device.getStrength(1))
        assertEquals("2", view<TextView>(R.id.txtStrength1).text.toString())

        click(R.id.texPlayOrPause)
        assertEquals(2, device.status)
        assertEquals("继续", view<TextView>(R.id.texPlayOrPause).text.toString())
        assertTrue(view<TextView>(R.id.txtTimeValue).text != "00:00:00") // the device's run time

        endTraining()
        // not signed in, so the upload fails and the session is kept for CommitRecordWork
        val record = ObjectBox.boxFor(EmsRecordInfo::class.java).all.single()
        assertEquals("B_FF11A1B2C3", record.deviceEUI)
        assertEquals(2, record.getMaxStrength())
        assertTrue(record.finalRecord!!.minorRunTimes >= 0)

        // the next session offers the last strength and starts with it
        control = Robolectric.buildActivity(EmsControlActivity::class.java, control.intent).setup().get()
        idle()
        // textLastStrength offers the strength stored from the last session; clicking it starts
        // the device (status 1) at strength 2.
        assertEquals("2", view<TextView>(R.id.textLastStrength).text.toString())
        click(R.id.textLastStrength)
        assertEquals(1, device.status)
        assertEquals(2, device.getStrength(1))
    }

    @Test
    fun miniPicksTheProductAndRaisesTheCheckedParts() {
        open("M_F1A2B3C4") { EmsControlActivity.startAct(it, 12, 0) }
        view<RecyclerView>(R.id.recyclerViewPart).row(2) // uncheck the third part
        press(R.id.btnAdd)
        press(R.id.btnAdd)
        assertEquals(3, device.status)
        // Two presses raise only the checked first two channels to 2; the unchecked third stays at
        // 0.
        assertEquals(listOf(2, 2, 0), (1..3).map { device.getStrength(it) })

        control.findViewById<View>(R.id.imageType).performClick() // switch to the classic belt
        idle()
        view<RecyclerView>(R.id.recyclerView).row(0)
        // The classic belt has a single part.
        assertEquals(1, view<RecyclerView>(R.id.recyclerViewPart).adapter!!.itemCount)
        // Changing the product sets every channel back to 0.
        assertEquals(listOf(0, 0, 0), (1..3).map { device.getStrength(it) })

        // On this screen imagePlay pauses the device (status 2).
        click(R.id.imagePlay)
        assertEquals(2, device.status)
        endTraining()
    }

    @Test
    fun wholeBodyRaisesTwoSelectedParts() {
        open("BTS_A1B2C3") { EmsControlActivity.startAct(it, 15, 0) }
        click(R.id.cbFrontPart) // select none
        val parts = view<RecyclerView>(R.id.recyclerViewPart)
        parts.row(0)
        parts.row(1)
        press(R.id.btnAdd)
        assertEquals(1, device.status)
        // Rows 0 and 1 drive channels 3 and 4. One press sets them to 1 and starts the device.
        assertEquals(listOf(0, 0, 1, 1, 0), (1..5).map { device.getStrength(it) })

        click(R.id.btnPlay)
        assertEquals(2, device.status)
        endTraining()
    }

    @Test
    fun strengthStaysWithinLimitsAndNeedsAPart() {
        open("M_F1A2B3C4") { EmsControlActivity.startAct(it, 12, 0) }
        // The view model is reached through the fragment to set strengths that presses would take
        // long to reach.
        val vm = (screen as BaseControlFragment<*, *>).getViewModel() as ControlMiniViewModel
        vm.parts!![0].strength = 98
        vm.updateStrength(5)
        idle()
        assertEquals(listOf(98, 5, 5), (1..3).map { device.getStrength(it) })
        vm.updateStrength(-6)
        idle()
        // +5 takes the unset channels to 5 while channel 1 stays at 98. −6 takes channel 1 to 92
        // while the channels at 5 stay at 5, since they would fall below zero.
        assertEquals(listOf(92, 5, 5), (1..3).map { device.getStrength(it) })

        val rows = view<RecyclerView>(R.id.recyclerViewPart)
        (0..2).forEach { rows.row(it) }
        press(R.id.btnAdd)
        // With no part checked, the add button only shows a toast, and the device strengths stay
        // unchanged.
        assertEquals(app.getString(R.string.tip_please_select_location), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(92, 5, 5), (1..3).map { device.getStrength(it) })
    }

    @Test
    fun choosersHandTheirValuesBack() {
        // A stored nano mode that the mode chooser lists first.
        ObjectBox.boxFor(EmsConfigBean::class.java).put(EmsConfigBean().apply {
            devType = 1; trainingProgram = 7; name = "Burn"; pulseInterval = 40; pulsePause = 20
        })
        open("B_FF11A1B2C3") { EmsControlActivity.startAct(it, 1, 0) }
        val vm = (screen as BaseControlFragment<*, *>).getViewModel() as ControlNanoViewModel
        press(R.id.btnAdd)

        click(R.id.textPwd) // pulse chooser, opened at the current 1 s / 0 s
        assertEquals(0, view<WheelView>(R.id.wheelPulseDuration).currentItem)
        view<WheelView>(R.id.wheelPulseDuration).currentItem = 3
        view<WheelView>(R.id.wheelPulseInterval).currentItem = 2
        click(R.id.btnSure)
        // Item 3 of the duration wheel and item 2 of the interval wheel become pulseInterval 25
        // and pulsePause 10.
        assertEquals(25, vm.currentConfig.pulseInterval)
        assertEquals(10, vm.currentConfig.pulsePause)
        assertEquals(3, device.status) // the running session got the new pulse, at the same strength
        assertEquals(1, device.getStrength(1))

        control.findViewById<View>(R.id.texControlModel).performClick() // free mode chooser
        idle()
        view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.txtName).performClick()
        idle()
        // Choosing the stored mode copies its program and pulse settings into currentConfig and
        // its name onto the mode label.
        assertEquals(7, vm.currentConfig.trainingProgram)
        assertEquals(40, vm.currentConfig.pulseInterval)
        assertEquals("Burn", control.findViewById<TextView>(R.id.texControlModel).text.toString())

        click(R.id.txtTime) // reminder minutes
        val reminder = screen.parentFragmentManager.findFragmentByTag(ReminderDialogFragment.TAG) as ReminderDialogFragment
        reminder.requireView().findViewById<WheelView>(R.id.wheelTime).currentItem = 1
        reminder.requireView().findViewById<View>(R.id.txtSure).performClick()
        // Item 1 of the reminder wheel is 20 minutes.
        assertEquals(20, vm.tmpRunAlertMinute)

        control.findViewById<View>(R.id.tvStart).performClick()
        // tvStart on the mode screen finishes the control activity.
        assertTrue(control.isFinishing)
    }

    /** The strength item standing in the middle of the nano screen's wheel. */
    private fun wheelValue(): String {
        val wheel = view<RecyclerView>(R.id.wheelStrength)
        // The wheel's centre in its own coordinates, which each child's centre is compared with.
        val middle = wheel.width / 2f
        // Takes the laid-out child nearest the centre; !! fails when the wheel has no children.
        return (0 until wheel.childCount).map { wheel.getChildAt(it) as TextView }
            .minByOrNull { Math.abs((it.left + it.right) / 2f - middle) }!!.text.toString()
    }

    @Test
    fun aModeChangeResetsTheStrengthAndStepsStartFromZero() {
        // A stored nano mode with program 5 for the chooser to offer.
        ObjectBox.boxFor(EmsConfigBean::class.java).put(EmsConfigBean().apply { devType = 1; trainingProgram = 5; name = "Relax" })
        open("B_FF11A1B2C3") { EmsControlActivity.startAct(it, 1, 0) }
        press(R.id.btnAdd)
        press(R.id.btnAdd)
        control.findViewById<View>(R.id.texControlModel).performClick()
        idle()
        view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.txtName).performClick()
        idle()
        // The mode change sends waveform 5 and resets the strength to 0.
        assertEquals(listOf(5, 0), listOf(device.wfm, device.getStrength(1)))
        assertEquals("0", wheelValue())

        press(R.id.btnAdd)
        press(R.id.btnAdd)
        // Two presses after the reset give 2 on the device, the label and the wheel, so steps
        // count up from 0 rather than from the old 2.
        assertEquals(listOf("2", "2", "2"), listOf(device.getStrength(1).toString(), view<TextView>(R.id.txtStrength1).text.toString(), wheelValue()))
    }

    @Test
    fun lowBatteryAndLostDeviceAreShown() {
        // Opens at 20 % battery so the nano's low-power dialog shows.
        open("B_FF11A1B2C3", battery = 20) { EmsControlActivity.startAct(it, 1, 0) }
        assertTrue(shown(R.string.nano_power_low))
        // Removing the device drops the link; after a second the connection-error dialog is
        // showing.
        EmsDevices.remove(device.mac)
        idle()
        assertTrue(shown(R.string.ems_connect_exception))
    }

    /**
     * True if any dialog now showing has this message; dialogs without a message view are skipped.
     */
    private fun shown(message: Int) = ShadowDialog.getShownDialogs().any {
        it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == app.getString(message)
    }
}
