/*
 * Shows a horizontal strength picker made of a snapping number wheel with plus and minus buttons,
 * and reports user changes through StrengthGroupListener. The layout attribute sets the maximum,
 * and the wheel is built with items 0 to max, so an item's position equals its strength. Dragging
 * switches the layout to roller mode and pressing a button switches it to prepare mode. When
 * scrolling goes idle, the mode returns to default and a timer starts; when that timer finishes,
 * the default layout is redrawn and onUpdateComplete fires. mCurrentStrength is shared by the
 * wheel callback, the buttons and updateStrength, and each of these sets it before scrolling.
 */
package com.zenlerel.mofitapp.ui.widget.strength

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.zenlerel.common.utils.countdown.Hourglass
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.databinding.ViewStrengthBinding
import com.zenlerel.mofitapp.ui.widget.StrengthWeight
import com.zenlerel.mofitapp.ui.widget.strength.recyclerWheelView.GalleryLayoutManager
import com.zenlerel.mofitapp.ui.widget.strength.recyclerWheelView.StrengthAdapter

class StrengthGroupWeight @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StrengthWeight.StrengthTouchListener {

    private var mBinding: ViewStrengthBinding? = null
    var mListener: StrengthGroupListener? = null

    /**
     * Strength shown by the wheel, matching the selected item position.
     */
    private var mCurrentStrength = 0
    /**
     * Current display mode, one of the STRENGTH_MODEL constants; updateView skips work when the
     * requested mode already matches.
     */
    private var mModel = 0
    private var mMaxStrength = 80
    /**
     * True only while the user drags the wheel, and decides whether wheel selections are reported
     * to the listener.
     */
    private var isManualModel = false

    private var manager: GalleryLayoutManager? = null

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_strength, null, false
        )
        mBinding?.apply {
            btnReduction.strengthListener = this@StrengthGroupWeight
            btnAdd.strengthListener = this@StrengthGroupWeight

            // The binding was inflated with no parent, so its root is attached here.
            addView(root)

            // Returning false leaves touches on the masks unconsumed, so they reach the views
            // underneath.
            viewLeftMask.setOnTouchListener { _, _ -> false }
            viewRightMask.setOnTouchListener { _, _ -> false }
            wheelStrength.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isManualModel = true
                        updateView(STRENGTH_MODEL_ROLLER)
                    }
                    // Idle ends a scroll; every other state, including dragging and settling,
                    // stops the timer so the default layout is not restored in the middle of a
                    // scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isManualModel = false
                        onScrollComplete()
                    } else {
                        mScrollTimer.stopTimerNoFinish()
                    }
                }
            })
            // Without attributes initList never runs, so the wheel gets no adapter and
            // mMaxStrength keeps 80.
            if (attrs != null) {
                readAttrs(attrs)
            }
        }
    }

    /**
     * Declared after init, so init must not touch it directly; the scroll listener only reaches it
     * after construction has finished.
     */
    private var mScrollTimer: Hourglass = object : Hourglass() {
        override fun onTimerFinish() {
            resetView()
            mListener?.onUpdateComplete()
        }
        override fun onTimerTick(timeRemaining: Long) { }
    }
    companion object {
        const val TAG = "StrengthGroupWeight"
        const val STRENGTH_MODEL_DEFAULT = 0
        const val STRENGTH_MODEL_ROLLER_PREPARE = 1
        const val STRENGTH_MODEL_ROLLER = 2
    }

    interface StrengthGroupListener {
        fun onUpdateComplete()
        fun onUpdateStrength(strength: Int)
        fun onAnimComplete()
    }

    private fun readAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.groupStrengthView)
        // Reads the first attribute of the styleable, with 100 when it is unset.
        mMaxStrength = typedArray.getInt(0, 100)

        typedArray.recycle()
        initList(mMaxStrength)
    }


    private fun initList(max: Int) {
        val list = arrayListOf<String>()
        // For example, a max of 100 gives 101 items, "0" through "100".
        for (i in 0..max)
            list.add(i.toString())

        manager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        manager?.apply {
            setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
                override fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int) {
                    if (mCurrentStrength != position) {
                        mCurrentStrength = position
                        // isManualModel is false outside dragging, so selections caused by button
                        // clicks or updateStrength are not reported a second time.
                        if (isManualModel)
                            mListener?.onUpdateStrength(position)
                    }
                }
            })
            attach(mBinding?.wheelStrength)
            setItemTransformer(Transformer())

            mBinding?.wheelStrength?.adapter = StrengthAdapter(list)
        }
    }

    /**
     * 设置当前强度并滚动到对应位置
     *
     */
    fun updateStrength(strength: Int) {
        if (mCurrentStrength != strength) {
            // Clears the drag flag so the programmatic scroll is not reported as a user change.
            isManualModel = false
            mCurrentStrength = strength
            mBinding?.let {
                mBinding?.wheelStrength?.smoothScrollToPosition(strength)
            }
        }
    }

    private fun resetView() {
        // Only redraws if the mode is still default; a touch-down or drag during the timer changes
        // the mode and cancels the reset.
        if (mModel == STRENGTH_MODEL_DEFAULT)
            updateView(mModel, true)
    }

    private fun onScrollComplete() {
        // The mode is set here without redrawing, which is why resetView must pass isRefresh to
        // get the default layout drawn.
        mModel = STRENGTH_MODEL_DEFAULT
        mListener?.onAnimComplete()
        mScrollTimer.startTimer(2000)
    }

    fun updateView(model: Int, isRefresh: Boolean = false) {
        // isRefresh forces a redraw even when the mode has not changed.
        if (model != mModel || isRefresh) {
            mModel = model
            mBinding?.let {
                // Default shows the buttons, viewBg and both masks; prepare keeps the buttons but
                // swaps in viewBg1 and drops the masks; roller hides the buttons and shows only
                // viewBg2.
                when (model) {
                    STRENGTH_MODEL_DEFAULT -> {
                        it.apply {
                            btnAdd.visibility = View.VISIBLE
                            btnReduction.visibility = View.VISIBLE
                            viewBg.visibility = View.VISIBLE
                            viewBg1.visibility = View.GONE
                            viewBg2.visibility = View.GONE
                            btnReductionBg.visibility = View.VISIBLE
                            btnAddBg.visibility = View.VISIBLE
                            viewRightMask.visibility = View.VISIBLE
                            viewLeftMask.visibility = View.VISIBLE
                        }
                    }
                    STRENGTH_MODEL_ROLLER_PREPARE -> {
                        it.apply {
                            btnAdd.visibility = View.VISIBLE
                            btnReduction.visibility = View.VISIBLE
                            viewBg.visibility = View.GONE
                            viewBg1.visibility = View.VISIBLE
                            viewBg2.visibility = View.GONE
                            btnReductionBg.visibility = View.VISIBLE
                            btnAddBg.visibility = View.VISIBLE
                            viewRightMask.visibility = View.GONE
                            viewLeftMask.visibility = View.GONE
                        }
                    }
                    STRENGTH_MODEL_ROLLER -> {
                        it.apply {
                            btnAdd.visibility = View.GONE
                            btnReduction.visibility = View.GONE
                            viewBg.visibility = View.GONE
                            viewBg1.visibility = View.GONE
                            viewBg2.visibility = View.VISIBLE
                            btnReductionBg.visibility = View.GONE
                            btnAddBg.visibility = View.GONE
                            viewRightMask.visibility = View.GONE
                            viewLeftMask.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onStrengthClick(view: View) {
        val delta = if (view.id == R.id.btnAdd) 1 else -1
        val strength = mCurrentStrength + delta
        // With max 80, pressing add at 80 gives 81 and is ignored, and pressing minus at 0 gives
        // -1 and is ignored. The listener is called directly because wheel selections are not
        // reported outside dragging.
        if (strength in 0..mMaxStrength && strength != mCurrentStrength) {
            mCurrentStrength = strength
            mListener?.onUpdateStrength(strength)
            mBinding?.wheelStrength?.smoothScrollToPosition(strength)
        }
    }

    override fun onStrengthLongClick(view: View) {}

    override fun onStrengthTouchDown() {
        isManualModel = false
        // Stops any pending reset so the default layout does not return while a button is held.
        mScrollTimer.stopTimerNoFinish()
        updateView(STRENGTH_MODEL_ROLLER_PREPARE)
    }

    fun onClean() {
        mScrollTimer.clearTrainLocalTime()
    }

    /**
     * Scales and fades each wheel item by the size of its fraction, ignoring the sign: fraction 0
     * gives scale 1 and alpha 1, 0.5 gives 0.94 and 0.9, and 1 gives 0.88 and 0.8. The pivot is
     * centred so shrinking keeps the item centred.
     */
    inner class Transformer : GalleryLayoutManager.ItemTransformer {
        override fun transformItem(
            layoutManager: GalleryLayoutManager?, item: View, fraction: Float
        ) {

            item.pivotX = item.width / 2f
            item.pivotY = item.height / 2f
            val scale = 1 - 0.12f * Math.abs(fraction)
            val alpha = 1 - 0.2f * Math.abs(fraction)
            item.scaleX = scale
            item.scaleY = scale
            if (item is TextView) {
                item.text.toString()
            }
            item.alpha = alpha
        }
    }
}
