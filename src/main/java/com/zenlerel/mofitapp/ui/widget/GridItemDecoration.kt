/*
 * Computes each item's offsets from its adapter position and the grid's column count. The Builder
 * collects the two spans and the flag and is the only way to create a decoration.
 */
package com.zenlerel.mofitapp.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the cells of a grid: horizontalSpan between columns, verticalSpan under each row
 * but the last, and under the last row too when showLastLine is set.
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Float,
    private val verticalSpan: Float,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With any other layout manager this counts as one column, and left and right both come
        // out 0.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each column gives up the same total width. Example: horizontalSpan 30 over 3 columns
        // gives left/right of 0/20, 10/10 and 20/0, so every gap between cells is 30.
        outRect.left = (column * horizontalSpan / spanCount).toInt()
        outRect.right = (horizontalSpan - (column + 1) * horizontalSpan / spanCount).toInt()
        // Rows are rounded up: 7 items in 3 columns make 3 rows, so position 6 and above lie in
        // the last row.
        val rows = (state.itemCount + spanCount - 1) / spanCount
        val isLastRow = position / spanCount == rows - 1
        outRect.bottom = if (!isLastRow || showLastLine) verticalSpan.toInt() else 0
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context?) {
        private var horizontalSpan = 0f
        private var verticalSpan = 0f
        private var showLastLine = false

        fun setHorizontalSpan(span: Float) = apply { horizontalSpan = span }
        fun setVerticalSpan(span: Float) = apply { verticalSpan = span }
        fun setShowLastLine(show: Boolean) = apply { showLastLine = show }
        fun build() = GridItemDecoration(horizontalSpan, verticalSpan, showLastLine)
    }
}
