package com.zenlerel.mofitapp.ui.widget.strength.recyclerWheelView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items of a RecyclerView out in one row (or column) as a wheel: the item at the centre
 * is the selected one, a fling or drag settles on an item, and the first and last items can reach
 * the centre. The item transformer gets each item's distance from the centre in item sizes.
 */
class GalleryLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int)
    }

    interface ItemTransformer {
        fun transformItem(layoutManager: GalleryLayoutManager?, item: View, fraction: Float)
    }

    private var recyclerView: RecyclerView? = null
    private var selectedListener: OnItemSelectedListener? = null
    private var transformer: ItemTransformer? = null
    /** Snaps an item's own centre to the middle (the edge room around the first and last is not the item's). */
    private val snapHelper = object : LinearSnapHelper() {
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
            (0 until childCount).mapNotNull { getChildAt(it) }.minByOrNull { Math.abs(offsetFromMiddle(it)) }

        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View) =
            if (orientation == HORIZONTAL) intArrayOf(offsetFromMiddle(targetView), 0) else intArrayOf(0, offsetFromMiddle(targetView))
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        selectedListener = listener
    }

    fun setItemTransformer(itemTransformer: ItemTransformer) {
        transformer = itemTransformer
    }

    fun attach(recyclerView: RecyclerView?) {
        val rv = recyclerView ?: return
        this.recyclerView = rv
        rv.layoutManager = this
        snapHelper.attachToRecyclerView(rv)
        rv.addItemDecoration(EdgeDecoration())
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) notifySelected()
            }
        })
    }

    /** Reported only where a scroll settles on its snap position, not where one is cut short or still to snap. */
    private fun notifySelected() {
        val rv = recyclerView ?: return
        val center = snapHelper.findSnapView(this) ?: return
        if (offsetFromMiddle(center) != 0) return
        selectedListener?.onItemSelected(rv, center, getPosition(center))
    }

    /** How far the item's own centre stands past the middle. */
    private fun offsetFromMiddle(view: View): Int = if (orientation == HORIZONTAL)
        (view.left + view.right) / 2 - width / 2
    else (view.top + view.bottom) / 2 - height / 2

    private fun transformChildren() {
        val t = transformer ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (orientation == HORIZONTAL) child.width else child.height
            if (size > 0) t.transformItem(this, child, offsetFromMiddle(child).toFloat() / size)
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        transformChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { transformChildren() }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollVerticallyBy(dy, recycler, state).also { transformChildren() }

    /** Scrolls until the item at [position] stands in the centre. */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDxToMakeVisible(view: View, snapPreference: Int) =
                if (orientation == HORIZONTAL) -offsetFromMiddle(view) else 0

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int) =
                if (orientation == VERTICAL) -offsetFromMiddle(view) else 0
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /** Room before the first and after the last item, so that both can reach the centre. */
    private inner class EdgeDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val last = state.itemCount - 1
            if (position != 0 && position != last) return
            val lp = view.layoutParams
            // Offsets are asked before a new child is measured: wrap or match sizes are measured here.
            if ((if (orientation == HORIZONTAL) lp.width else lp.height) < 0) view.measure(
                getChildMeasureSpec(width, widthMode, paddingLeft + paddingRight, lp.width, canScrollHorizontally()),
                getChildMeasureSpec(height, heightMode, paddingTop + paddingBottom, lp.height, canScrollVertically()))
            if (orientation == HORIZONTAL) {
                val edge = ((parent.width - if (lp.width > 0) lp.width else view.measuredWidth) / 2).coerceAtLeast(0)
                if (position == 0) outRect.left = edge
                if (position == last) outRect.right = edge
            } else {
                val edge = ((parent.height - if (lp.height > 0) lp.height else view.measuredHeight) / 2).coerceAtLeast(0)
                if (position == 0) outRect.top = edge
                if (position == last) outRect.bottom = edge
            }
        }
    }
}
