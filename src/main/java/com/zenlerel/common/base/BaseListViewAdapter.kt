/*
 * Shows a fixed list in a ListView: getView gets a ViewHolder for mLayoutId from
 * ViewHolder.getHolder, passing convertView, and the subclass fills it with the item.
 */
package com.zenlerel.common.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class BaseListViewAdapter<T>(
    protected val mContext: Context,
    protected val mList: List<T>,
    protected val mLayoutId: Int
) : BaseAdapter() {
    override fun getCount() = mList.size

    override fun getItem(position: Int) = mList[position]

    /**
     * The id is just the position.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val viewHolder = ViewHolder.getHolder(mContext, mLayoutId, convertView, parent)
        convertView(viewHolder, mList[position])
        return viewHolder.convertView
    }

    abstract fun convertView(holder: ViewHolder, item: T)

}
