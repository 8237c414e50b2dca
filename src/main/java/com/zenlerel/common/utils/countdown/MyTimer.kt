/*
 * Counts down by reposting one Runnable on a Handler every interval milliseconds, passing the
 * remaining time to a weakly held listener until elapsed time passes total. Starting resets
 * elapsed time and schedules the first tick. Pausing only sets a flag, so the next tick returns
 * without reposting, and resuming reposts at once. Stopping removes pending ticks.
 */
package com.zenlerel.common.utils.countdown

import android.os.Handler
import com.zenlerel.ktx.ext.loge
import java.lang.ref.WeakReference

class MyTimer(
    var interval: Long = 1000,
    var total: Long,
    val listener: WeakReference<HourglassListener>
) {
    /**
     * Handler() binds to the Looper of the thread that builds the timer, so every tick and
     * callback runs on that thread.
     */
    private var handler: Handler = Handler()
    private var localTime: Long = 0
    private var isPaused: Boolean = false
    private var isRunning = false
    private val runnable: Runnable = object : Runnable {
        override fun run() {

            if (isPaused)
                return
            if (!isRunning)
                return
            // With interval 1000 and total 3000, ticks report 3000, 2000, 1000 and 0, and finish
            // fires one interval after the last tick.
            if (localTime <= total) {
                listener.get()?.onTimerTick(total - localTime)
                localTime += interval
                handler.postDelayed(this, interval)
            } else {
                listener.get()?.onTimerFinish()
                stopTimer()
            }

        }
    }

    fun startTimer(interval: Long, total: Long, delayMillis: Long) {
        // A start while running is ignored and does not reset elapsed time.
        if (isRunning)
            return
        isRunning = true
        isPaused = false
        localTime = 0
        this.interval = interval
        this.total = total
        handler.postDelayed(runnable, delayMillis)
    }

    fun startTimer(delayMillis: Long) {
        if (isRunning)
            return
        loge("startTimer", "MyTimer")
        isRunning = true
        isPaused = false
        localTime = 0
        handler.postDelayed(runnable, delayMillis)
    }

    fun startTimer() {
        if (isRunning)
            return
        loge("startTimer", "MyTimer")
        isRunning = true
        isPaused = false
        localTime = 0
        handler.postDelayed(runnable, 0)
    }

    fun pauseTimer() {
        loge("pauseTimer", "MyTimer")
        isPaused = true
    }

    fun resumeTimer() {
        if (isRunning) {
            if (isPaused) {
                isPaused = false
                loge("resumeTimer", "MyTimer")
                // Dropping any queued tick first keeps only one runnable pending, so ticks cannot
                // double in rate.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 0)
            }
        } else {
            loge("resumeTimer", "MyTimer")
            // When the timer is not running, resume starts it again from zero elapsed time.
            startTimer()
        }
    }

    fun stopTimer() {
        loge("stopTimer", "MyTimer")
        if (isRunning) {
            isRunning = false
            isPaused = false
            handler.removeCallbacks(runnable)
        }
    }

}
