/*
 * Covers the training-complete screen, the share card, and the debug TestActivity. Each test signs
 * in first and signs out afterwards. The complete test connects the device through the app-wide
 * EMS view model, opens CompleteTrainActivity from a queued intent, and checks its numbers. It
 * keeps the share intent to build the card later, after closing the device. Saving to the album
 * runs through GalleryShadow, which decodes the image with BitmapFactory. The debug test walks the
 * navigation graph with each fragment's btnNext.
 */
package com.zenlerel.mofitapp.records

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mofitapp.AppRun
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.activity.MainActivity
import com.zenlerel.mofitapp.ui.base.BaseEmsControlViewModel
import com.zenlerel.mvvmcore.base.BaseApp
import com.zenlerel.mofitapp.ui.activity.TestActivity
import com.zenlerel.mofitapp.ui.activity.ems.CompleteTrainActivity
import com.zenlerel.mofitapp.ui.activity.ems.RecordShareActivity
import com.zenlerel.mofitapp.ui.fragment.TestFragment1
import com.zenlerel.mofitapp.ui.fragment.TestFragment2
import com.zenlerel.mofitapp.ui.fragment.TestFragment3
import com.zenlerel.mofitapp.ui.fragment.TestFragment4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** Training complete, share and the debug screen. */
@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppRun.standIns()
        // Runs before each test with the same phone number. The sign-out after each test keeps
        // that user from carrying over.
        AppRun.login("13800000201")
    }

    @After
    fun logOut() = CommonSpUtils.loginOut() // the app context, and so its preferences, outlive a test

    /**
     * Reads the text of the TextView with that id under view.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** API 35's insertImage(path) decodes the file through an ImageDecoder call Robolectric's legacy graphics lack: decode it with BitmapFactory instead. */
    @Implements(MediaStore.Images.Media::class)
    class GalleryShadow {
        companion object {
            @JvmStatic
            @Implementation
            fun insertImage(cr: ContentResolver, path: String, name: String?, description: String?): String? =
                MediaStore.Images.Media.insertImage(cr, BitmapFactory.decodeFile(path), name, description)
        }
    }

    @Test
    @Config(shadows = [GalleryShadow::class])
    fun completeScreenShowsItsNumbersClosesTheDeviceAndSharesThemAsAnImage() {
        // The view model comes from the app-wide provider, so this connection is the one the
        // complete screen later closes.
        val ems = (app as BaseApp).getAppViewModelProvider().get(BaseEmsControlViewModel::class.java)
        ems.beginToConnect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(AppRun.NANO_MAC))
        AppRun.settle { ems.isStartNotifySuc }

        // A created but unstarted activity is enough to call startAct with. Its intent is queued
        // and then read on the next line.
        CompleteTrainActivity.startAct(Robolectric.buildActivity(Activity::class.java).get(), "Legs", "00:12:34", 45, 1.5f)
        val screen = Robolectric.buildActivity(CompleteTrainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = screen.window.decorView
        // The title is a fixed prefix followed by the course name, and 1.5f is shown with two
        // decimals as "1.50".
        assertEquals(listOf("恭喜完成Legs", "00:12:34", "45", "1.50"),
            listOf(R.id.txtTipTitle, R.id.txtTrainDuration, R.id.txtHighestStrength, R.id.txtTrainingVolume).map { text(root, it) })

        root.findViewById<View>(R.id.imageShare).performClick()
        // The share intent is kept so the card can be built after the device is closed.
        val share = shadowOf(app).nextStartedActivity
        assertEquals(RecordShareActivity::class.java.name, share.component!!.className)

        // close device: the shutdown frame switches the device off, which drops the link
        root.findViewById<View>(R.id.txtCloseDevice).performClick()
        // Waits up to 3 s until data can no longer be sent. Closing the device also starts
        // MainActivity.
        AppRun.settle(3000) { !ems.checkCanSendData() }
        assertFalse(ems.checkCanSendData())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val card = Robolectric.buildActivity(RecordShareActivity::class.java, share).setup().get().window.decorView
        // The card shows the same duration, highest strength and volume that the complete screen
        // showed.
        assertEquals(listOf("00:12:34", "45", "1.50"), listOf(R.id.txtRecord, R.id.txtMaxStrength, R.id.txtTrainingVolume).map { text(card, it) })
        card.findViewById<View>(R.id.txtLocalAlbum).performClick()
        // Saving to the album leaves exactly one non-empty file in the app's Pictures/share
        // folder.
        val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share").listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }

    @Test
    fun testScreenIsDeclaredAndItsGraphWalksTheTestFragments() {
        val intent = Intent(app, TestActivity::class.java)
        // A non-null resolve shows that the manifest declares TestActivity.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val test = Robolectric.buildActivity(TestActivity::class.java, intent).setup().get()
        val host = test.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The navigation host's primary fragment is the destination currently shown.
        fun shown(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
        fun next() {
            shown().requireView().findViewById<View>(R.id.btnNext).performClick()
            // 200 ms lets the navigation transaction commit before the next fragment is read.
            AppRun.settle(200)
        }
        assertTrue(shown() is TestFragment1)
        next()
        assertTrue(shown() is TestFragment2)
        next()
        // Moving from fragment 2 to fragment 3 passes isClean as true.
        assertEquals(true, shown().arguments?.getBoolean("isClean"))
        assertTrue(shown() is TestFragment3)
        next()
        assertTrue(shown() is TestFragment4)
        next() // page 4 goes back
        assertTrue(shown() is TestFragment3)
    }
}
