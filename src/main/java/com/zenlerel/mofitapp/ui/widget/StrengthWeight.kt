/*
 * Turns presses on an image button into repeated step clicks for strengthListener. A down reports
 * onStrengthTouchDown at once and posts this Runnable. run reports onStrengthClick and reposts
 * itself every DOWN_INTERVAL until an up or cancel clears stepTouch. A quick tap therefore still
 * gives one click, 400 ms after the press.
 */
package com.zenlerel.mofitapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

class StrengthWeight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageButton(context, attrs, defStyleAttr), Runnable {

    private var startTime = 0L
    private var downContinuousMills = 0L
    private var stepTouch = false

    companion object {

        const val UPDATEDURATIONFAST = 100L
        const val UPDATEDURATIONSLOW = 400L
        const val STEPSPEEDCHANGEDURATION = 500L
        // 认为是长按的延时
        const val DOWN_INTERVAL = 400L
    }

    var strengthListener: StrengthTouchListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val now = System.currentTimeMillis()
                // A down within 400 ms of the last accepted down is consumed without starting a
                // new repeat.
                if (now - startTime < DOWN_INTERVAL) {  // 过滤掉BUG
                    return true
                }
                stepTouch = true
                startTime = now

                if (this.isEnabled) {
                    // After DOWN_INTERVAL, run fires the first click and keeps repeating while the
                    // finger stays down; a run still queued from the previous press is dropped first.
                    removeCallbacks(this)
                    postDelayed(this, DOWN_INTERVAL)
                    strengthListener?.onStrengthTouchDown()
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                stepTouch = false
                downContinuousMills = 0
            }
        }
        // Every event is consumed and super is never called, so the button's own click handling
        // does not run.
        return true
    }

    override fun run() {
        strengthListener?.onStrengthClick(this)
        // The check comes after the click, so a run already queued when the finger lifts delivers
        // that one click but posts no more.
        if (stepTouch) {
            postDelayed(this, DOWN_INTERVAL)
        }
    }

    interface StrengthTouchListener {
        fun onStrengthTouchDown()
        fun onStrengthLongClick(view: View)
        fun onStrengthClick(view: View)
    }
}
