/*
 * Prepares the app's surroundings for Robolectric tests and for the start command, then drives the
 * app through its screens. standIns points the server property at StubServer, creates
 * WorkManager's startup provider, and registers a single EMS device. login fills the token store
 * the way the sign-in screen does, so it must run after standIns and before launch. settle
 * advances real time and the main looper together. follow, launch, texts and tap move through
 * activities and views by the text they show, and closeStore waits for the two workers before
 * closing ObjectBox.
 */
package com.zenlerel.mofitapp

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.auth0.android.jwt.JWT
import com.clj.fastble.BleManager
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mofitapp.ui.work.CommitRecordWork
import com.zenlerel.mofitapp.ui.work.GetConfigWork
import com.zenlerel.usercenter.model.api.apiService
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ems.EmsDevices
import java.time.Duration
import standin.server.StubServer

/** What the app's start needs around it in tests and the start command: the stand-in server and device. */
object AppRun {
    /**
     * This is the address at which standIns registers the only device, and tests use it to bind
     * and connect to that device.
     */
    const val NANO_MAC = "C0:00:00:00:00:21"

    /** Starts the stand-in server once and points the app's URLs at it; switches Bluetooth on with one nano device in range. */
    fun standIns() {
        // Once set, the property keeps its value for every later test in the same JVM, so only the
        // first call starts a server.
        if (System.getProperty(ServerHost.PROPERTY) == null) System.setProperty(ServerHost.PROPERTY, StubServer.start(0))
        // Android creates the manifest's providers at start, Robolectric none: the startup provider sets up WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Bluetooth is switched on so that the app's scans and connections go ahead under
        // Robolectric.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BleManager.getInstance().cancelScan() // a scan of an earlier test's app (the manager outlives it)
        // Clearing the registry first leaves exactly one registered device per test, whatever an
        // earlier test added.
        EmsDevices.clear()
        EmsDevices.add("B_FF11A1B2C3", NANO_MAC)
    }

    /** Signs in by SMS code as the login screen does, keeping the token as LoginViewModel does. */
    fun login(phone: String) = runBlocking {
        apiService.sendLoginCode(phone, 0)
        val jwt = JWT(apiService.smsVerify(hashMapOf("phone" to phone, "sms" to StubServer.smsCode(phone)!!, "tType" to "0")).data.jwt!!)
        // The JWT exp claim is in seconds and the token is saved with milliseconds, so an exp of 1
        // 700 000 000 is stored as 1 700 000 000 000.
        CommonSpUtils.saveToken(jwt.toString(), jwt.getClaim("id").asString()!!, jwt.getClaim("exp").asLong()!! * 1000)
    }

    /** Runs the main looper along with real time (network and worker threads answer meanwhile) until [done] or [ms]. */
    fun settle(ms: Long = 10_000, done: () -> Boolean = { false }) {
        // The deadline uses wall-clock time because other threads need real time to answer, while
        // the looper's clock is only virtual.
        val end = System.currentTimeMillis() + ms
        // done is checked before the first sleep, so a condition that already holds returns at
        // once.
        while (!done() && System.currentTimeMillis() < end) {
            // Each 50 ms of real sleep is matched by 50 ms of looper time, so delayed main-thread
            // tasks keep pace with the threads. For example, settle(300) allows about six rounds.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Closes the ObjectBox store once no worker reads it (workers run on threads of their own and outlive a test). */
    fun closeStore() {
        // Waits until every job tagged with either worker's class name has finished. If one never
        // finishes, settle's 10 s default runs out and the store is closed anyway.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        settle { listOf(CommitRecordWork::class.java, GetConfigWork::class.java).all { w -> work.getWorkInfosByTag(w.name).get().all { it.state.isFinished } } }
        ObjectBox.cleanHelper()
    }

    /** Builds [intent]'s activity, then each activity it starts; returns the last one. */
    @Suppress("UNCHECKED_CAST")
    fun follow(intent: Intent): Activity {
        // The intent must name a component, because the activity class is loaded from it by name.
        var next: Intent? = intent
        var activity: Activity? = null
        while (next != null) {
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
            // The 1.5 s pause gives the new activity time to start its successor before the queue
            // is checked.
            settle(1500)
            // Reading nextStartedActivity also removes it from the queue, and an empty queue ends
            // the loop.
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // The loop always runs at least once, because the first intent is non-null.
        return activity!!
    }

    /** The texts shown under [view], in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches depth-first and matches the whole text exactly. It returns the first match, or null
     * when nothing under view shows that text.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row or button around the text [text] under [root]. */
    fun tap(root: View, text: String) {
        // Climbs from the matching text up to the nearest view with a click listener, which can be
        // the text itself. That is how a label inside a row taps the row.
        var view = find(root, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Starts the app from the manifest's launcher. */
    fun launch(): Activity {
        // The package manager resolves the manifest's launcher activity. follow then goes through
        // whatever it starts, which MainScreenTest expects to end at LoginActivity or
        // MainActivity.
        val app = RuntimeEnvironment.getApplication()
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }
}
