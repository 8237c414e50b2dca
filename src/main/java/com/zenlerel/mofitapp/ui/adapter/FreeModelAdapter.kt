/*
 * Lists free-mode programs as text rows and keeps the selection inside the adapter in lastId,
 * matched against each item's trainingProgram. Tapping a row selects it, redraws every row and
 * then tells the listener.
 */
package com.zenlerel.mofitapp.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.ui.click.OnItemClickListener

class FreeModelAdapter(
    private var lastId: Int?,
    val listener: OnItemClickListener<EmsConfigBean>?,
    list: MutableList<EmsConfigBean>
) : BaseQuickAdapter<EmsConfigBean, FreeModelAdapter.ViewHolder>(R.layout.item_free_model, list) {

    override fun convert(holder: ViewHolder, item: EmsConfigBean) {
        holder.apply {
            name.text = item.name ?: ""
            // A null lastId means nothing is highlighted, even for an item whose trainingProgram
            // is null.
            name.isSelected = lastId != null && lastId == item.trainingProgram
            // The selection is stored and redrawn before the listener runs, so the listener sees
            // the new highlight already in place.
            name.setOnClickListener {
                lastId = item.trainingProgram
                notifyDataSetChanged()
                listener?.onItemClick(item)
            }
        }
    }

    inner class ViewHolder(val view: View) : BaseViewHolder(view) {
        var name: TextView = view.findViewById<TextView>(R.id.txtName)
    }
}
