/*
 * Renders recommendation groups, where each row has a title and a horizontally scrolling nested
 * list of course trains. Each call to convert builds a new RecommendAdapter from the group's ctsis
 * and a new horizontal LinearLayoutManager, then attaches both to the row's RecyclerView. A tap on
 * an inner item is passed to the constructor's listener as the tapped CoursePlayDetail.
 */
package com.zenlerel.moduletrain.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CoursePlayDetail
import com.zenlerel.moduletrain.data.model.RecommendCourse

class RecommendGroupAdapter(private val onItemClickListener: OnItemClickListener) :
    BaseQuickAdapter<RecommendCourse, RecommendGroupAdapter.ViewHolder>(R.layout.item_recomment_group, null) {


    override fun convert(holder: ViewHolder, item: RecommendCourse) {

        // A null or empty name shows an empty title.
        holder.tvTrainScheme.text = if (TextUtils.isEmpty(item.name)) "" else item.name
        val adapter = RecommendAdapter(item.ctsis)
        // The position indexes the same ctsis list the inner adapter was built from, so it selects
        // the tapped entry.
        adapter.setOnItemClickListener { _, _, position ->
            val curItem = item.ctsis?.get(position)
            onItemClickListener.onItemClick(curItem!!)
        }
        val manager = LinearLayoutManager(holder.itemRecyclerView.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        holder.itemRecyclerView.layoutManager = manager
        holder.itemRecyclerView.adapter = adapter

    }

    /**
     * The holder looks up both views once when it is created, and convert reuses them on every
     * bind.
     */
    inner class ViewHolder(val view: View) : BaseViewHolder(view) {
        var tvTrainScheme: TextView = view.findViewById(R.id.tvTrainScheme)
        var itemRecyclerView: RecyclerView = view.findViewById(R.id.itemRecyclerView)
    }

    interface OnItemClickListener {

        fun onItemClick(item: CoursePlayDetail)

    }

}
