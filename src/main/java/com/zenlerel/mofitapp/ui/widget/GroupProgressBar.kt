/*
 * Shows a selectable row with a part name on a checkbox, a strength progress bar and a number.
 * Every constructor runs init, which reads the name and layout model from XML attributes, inflates
 * one of two layouts and adds it as the only child. Binding adapters push selection, strength and
 * name from outside without notifying the listener. Only a tap on the row toggles the box and
 * reports the new state, and in both paths the strength text is enabled exactly while the box is
 * checked.
 */
package com.zenlerel.mofitapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.zenlerel.mofitapp.R

class GroupProgressBar : FrameLayout {
    /**
     * Model 1 selects the short layout, and any other attribute value selects the three-part
     * layout.
     */
    companion object {
        const val PROGRESS_MODEL_SHORT = 1
        const val PROGRESS_MODEL_LONG = 2

        /**
         * Each adapter accepts any View and does nothing unless it is a GroupProgressBar. A null
         * name is shown as an empty string.
         */
        @JvmStatic
        @BindingAdapter("isGroupSelected")
        fun isGroupSelected(view: View, isSelected: Boolean) {
            if (view is GroupProgressBar) {
                view.updateBoxState(isSelected)
            }
        }

        @JvmStatic
        @BindingAdapter("groupProgress")
        fun groupProgress(view: View, progress: Int) {
            if (view is GroupProgressBar) {
                view.updateStrength(progress)
            }
        }

        @JvmStatic
        @BindingAdapter("groupName")
        fun groupName(view: View, name: String?) {
            if (view is GroupProgressBar) {
                view.updateName(name ?: "")
            }
        }
    }

    private var mCheckBox: CheckBox? = null
    private var mProgressBar: ProgressBar? = null
    private var mTxtStrength: TextView? = null
    private var mPartName: String? = null
    private var mListener: OnCheckedChangeListener? = null
    private var mProgressModel = PROGRESS_MODEL_SHORT

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without attributes, as in the code-only constructor, the name stays null and the short
        // model is used.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.groupProgressBar)
            mPartName = typedArray.getString(R.styleable.groupProgressBar_name)
            mProgressModel =
                typedArray.getInt(R.styleable.groupProgressBar_model, PROGRESS_MODEL_SHORT)
            typedArray.recycle()
        }

        val rootView: View = if (mProgressModel == PROGRESS_MODEL_SHORT) {
            // Inflated without a parent, so the root's own layout params are dropped and addView
            // gives it FrameLayout defaults.
            LayoutInflater.from(context).inflate(R.layout.item_free_progress, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_free_three_progress, null)
        }
        mCheckBox = rootView.findViewById<View>(R.id.boxPart) as CheckBox
        mTxtStrength = rootView.findViewById(R.id.txtStrength)
        mProgressBar = rootView.findViewById(com.zenlerel.usercenter.R.id.progressBar)

        mPartName?.let {
            mCheckBox?.text = it
        }
        addView(rootView)
        // The box does not consume clicks, so taps on it reach the row listener and toggling
        // happens in one place.
        mCheckBox?.isClickable = false
        // 点击整行切换勾选状态
        rootView.setOnClickListener {
            // For example, an unchecked box becomes checked, the strength text is enabled, and the
            // listener receives this view and true.
            val isChecked = mCheckBox?.isChecked ?: false
            mCheckBox?.isChecked = !isChecked
            mTxtStrength?.isEnabled = !isChecked
            mListener?.onCheckedChanged(this, mCheckBox!!.isChecked)
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: View?, isChecked: Boolean)
    }

    fun setOnCheckedChangeListener(checkBoxListaner: OnCheckedChangeListener) {
        mListener = checkBoxListaner
    }

    fun updateStrength(strength: Int) {
        // Bar and text get the same raw value with no clamping. The bar's maximum comes from the
        // inflated layout.
        mProgressBar?.progress = strength
        mTxtStrength?.text = strength.toString()
    }

    fun updateBoxState(isChecked: Boolean) {
        // mListener is not called here, so bound state changes are not reported as taps.
        mCheckBox?.isChecked = isChecked
        mTxtStrength?.isEnabled = isChecked
    }

    fun updateName(name: String) {
        mCheckBox?.text = name
    }
}
