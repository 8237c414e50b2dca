/*
 * Applies the same offsets to every item each time RecyclerView asks; only the gap above the first
 * item depends on position.
 */
package com.zenlerel.common.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps around list items: leftRight px on both sides, topBottom px below each item and, with
 * firstNeedTop, above the first item too.
 */
class SpaceItemDecoration(
    private val leftRight: Int,
    private val topBottom: Int,
    private val firstNeedTop: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftRight
        outRect.right = leftRight
        outRect.bottom = topBottom
        // Other items keep top at 0, because RecyclerView clears outRect before each call; a view
        // being removed reports position -1 and gets no top gap.
        if (firstNeedTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topBottom
        }
    }
}
