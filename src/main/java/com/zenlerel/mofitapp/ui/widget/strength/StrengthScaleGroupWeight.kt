/*
 * Shows a strength control made of a snapping, positive-only horizontal wheel and plus and minus
 * buttons. It reports each change to StrengthGroupScaleListener only as a step of +1 or -1, never
 * as an absolute value. The wheel callback compares completeTurnByFraction with mCurrentStrength
 * and emits a step when the value changed in a known direction. Button clicks emit a step
 * directly, and the owner applies it.
 */
package com.zenlerel.mofitapp.ui.widget.strength

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.ViewStrengthScaleBinding
import com.zenlerel.mofitapp.ui.widget.StrengthWeight
import com.zenlerel.mofitapp.ui.widget.strength.horizontalWheelView.HorizontalWheelView

class StrengthScaleGroupWeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StrengthWeight.StrengthTouchListener {

    var mListener: StrengthGroupScaleListener? = null

    /**
     * Last wheel value seen, used only to detect changes in the wheel callback.
     */
    private var mCurrentStrength = 0
    var isCanTouch = true
    private var mBinding: ViewStrengthScaleBinding? = null

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_strength_scale, null, false
        )
        mBinding?.apply {
            btnReduction.strengthListener = this@StrengthScaleGroupWeight
            btnAdd.strengthListener = this@StrengthScaleGroupWeight
            strengthWheel.setOnlyPositiveValues(true)
            strengthWheel.setSnapToMarks(true)
            addView(root)

            strengthWheel.setListener(object : HorizontalWheelView.Listener() {
                override fun onRotationChanged(radians: Double, scrollMode: Int) {
                    val value = strengthWheel.completeTurnByFraction
                    // Each change sends one step whatever its size, so a jump from 3 to 6 with
                    // scrollMode 1 reports +1. The stored value is updated even when scrollMode is
                    // 0, so a change with no direction is absorbed silently.
                    if (value != mCurrentStrength){
                        // scrollMode 0: no direction, 1: increase, otherwise decrease
                        if (scrollMode != 0) {
                            val strength = if (scrollMode == 1){
                                1
                            }else{
                                -1
                            }
                            mListener?.onUpdateStrengthDiff(strength)
                        }
                        mCurrentStrength = value
                    }
                }
            })
        }
    }

    override fun onStrengthClick(view: View) {
        // Buttons send a step without changing mCurrentStrength, which only follows the wheel.
        val strength = if (view.id == R.id.btnAdd) 1 else -1
        mListener?.onUpdateStrengthDiff(strength)
    }

    override fun onStrengthLongClick(view: View) {}

    override fun onStrengthTouchDown() {
    }

    companion object{
        const val TAG = "StrengthScaleGroupWeight"
    }

    interface StrengthGroupScaleListener {
        /**
         * The callers here pass only +1 or -1.
         */
        fun onUpdateStrengthDiff(diff: Int)
    }

}
