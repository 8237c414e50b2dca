package com.zenlerel.common.weight

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that counts down once it is clicked: it shows the seconds left followed by textAfter,
 * ignores clicks meanwhile (isResponseClickEvent is false), and at the end shows textBefore again
 * and calls the TimeButtonListener.
 */
class TimerButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    fun interface TimeButtonListener {
        fun onTimeFinish()
    }

    private var timeLength = 60_000L
    private var textBefore = ""
    private var textAfter = ""
    private var listener: TimeButtonListener? = null
    private var timer: CountDownTimer? = null

    var isResponseClickEvent = true
        private set

    fun setTimeLength(ms: Long) {
        timeLength = ms
    }

    fun setTextBefore(text: String) {
        textBefore = text
        if (timer == null) setText(text)
    }

    fun setTextAfter(text: String) {
        textAfter = text
    }

    fun setTimeButtonListener(listener: TimeButtonListener) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        if (timer == null) startCountDown()
        return super.performClick()
    }

    private fun startCountDown() {
        isResponseClickEvent = false
        setText("${timeLength / 1000}$textAfter")
        timer = object : CountDownTimer(timeLength, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setText("${(millisUntilFinished + 999) / 1000}$textAfter")
            }

            override fun onFinish() {
                timer = null
                isResponseClickEvent = true
                setText(textBefore)
                listener?.onTimeFinish()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }
}
