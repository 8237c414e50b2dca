/*
 * Binds each TrainRecordResponse into an item_train_record row through data binding, and only the
 * record's baseInfo is handed to the layout.
 */
package com.zenlerel.usercenter.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zenlerel.usercenter.R
import com.zenlerel.usercenter.databinding.ItemTrainRecordBinding
import com.zenlerel.usercenter.model.bean.TrainRecordResponse

class TrainRecordsAdapter(data: MutableList<TrainRecordResponse>? = null) :
    BaseQuickAdapter<TrainRecordResponse, TrainRecordsAdapter.ViewHolder>(R.layout.item_train_record, data) {

    inner class ViewHolder(val view: View) : BaseDataBindingHolder<ItemTrainRecordBinding>(view)
    override fun convert(holder: ViewHolder, item: TrainRecordResponse) {
        /**
         * ?.let skips binding when the holder has no binding object.
         */
        holder.dataBinding?.let {
            it.data = item.baseInfo
        }
    }
}
