/*
 * Shows course items by handing each one to the row's data-binding variable, so the layout does
 * the drawing. Row taps are forwarded through clickN to the listener.
 */
package com.zenlerel.mofitapp.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.moduletrain.data.model.CourseListResponse
import com.zenlerel.moduletrain.databinding.ItemTrainProgramBinding
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.click.OnItemClickListener

class FreeHomeAdapter(val listener: OnItemClickListener<CourseListResponse>?) :
    BaseQuickAdapter<CourseListResponse, FreeHomeAdapter.ViewHolder>(R.layout.item_train_program) {

    override fun convert(holder: ViewHolder, item: CourseListResponse) {
        // If dataBinding is null, the row gets no data but still gets the click handler.
        holder.dataBinding?.data = item
        holder.itemView.clickN {
            listener?.onItemClick(item)
        }
    }

    inner class ViewHolder(val view: View) :
        BaseDataBindingHolder<ItemTrainProgramBinding>(view)

}
