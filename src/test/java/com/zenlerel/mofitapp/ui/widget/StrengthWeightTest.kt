package com.zenlerel.mofitapp.ui.widget

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The strength buttons' press and hold: a click after 400 ms, then one every 400 ms while held. */
@RunWith(RobolectricTestRunner::class)
class StrengthWeightTest {
    @Test
    fun aNewPressStopsTheRepeatOfTheLastOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = StrengthWeight(activity).also { activity.setContentView(it) } // posts run once attached
        var clicks = 0
        button.strengthListener = object : StrengthWeight.StrengthTouchListener {
            override fun onStrengthTouchDown() {}
            override fun onStrengthLongClick(view: View) {}
            override fun onStrengthClick(view: View) { clicks++ }
        }
        fun touch(action: Int) = button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        touch(MotionEvent.ACTION_DOWN)
        idle(500) // held past the first repeat
        touch(MotionEvent.ACTION_UP)
        assertEquals(1, clicks)
        Thread.sleep(StrengthWeight.DOWN_INTERVAL) // a new press is taken 400 ms (wall clock) after the last
        touch(MotionEvent.ACTION_DOWN)
        idle(1000) // the repeat of the first press was still queued
        assertEquals(3, clicks)
    }
}
