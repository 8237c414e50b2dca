/*
 * Gives each cell offsets from its column alone, so every row, the last one included, gets vSpace
 * below it.
 */
package com.zenlerel.mofitapp.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space in a grid of presets: hSpace between the columns, vSpace under every row.
 */
class PreModelSpaceItemDecoration(
    private val spanCount: Int,
    private val hSpace: Int,
    private val vSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Same split as an even grid: hSpace 12 over 2 columns gives 0/6 and 6/0, a gap of 12.
        // spanCount must match the grid's and must not be 0.
        outRect.left = column * hSpace / spanCount
        outRect.right = hSpace - (column + 1) * hSpace / spanCount
        outRect.bottom = vSpace
    }
}
