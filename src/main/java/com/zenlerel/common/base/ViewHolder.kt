/*
 * getHolder reuses the holder stored in a recycled view's tag, or inflates layoutId against parent
 * without attaching it and tags the new view.
 */
package com.zenlerel.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Row holder of BaseListViewAdapter, kept in the row view's tag so a recycled row is reused.
 */
class ViewHolder private constructor(val convertView: View) {

    init {
        // Storing itself here is what lets getHolder find it on the next call.
        convertView.tag = this
    }

    companion object {
        fun getHolder(context: Context, layoutId: Int, convertView: View?, parent: ViewGroup?): ViewHolder =
            convertView?.tag as? ViewHolder
                ?: ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }
}
