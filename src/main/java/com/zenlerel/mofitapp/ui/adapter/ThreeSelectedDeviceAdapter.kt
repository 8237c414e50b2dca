/*
 * Binds device entries into item_choose_device rows, and BaseQuickAdapter calls convert once per
 * bound item. Each row shows a title, an optional subtitle and a logo drawable. A tap reports the
 * item's productType to the optional listener, and with no listener set, taps do nothing.
 */
package com.zenlerel.mofitapp.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsDeviceBean
import com.zenlerel.mofitapp.ui.click.OnItemClickListener

class ThreeSelectedDeviceAdapter(private val clickListener: OnItemClickListener<Int>?) :
    BaseQuickAdapter<EmsDeviceBean, ThreeSelectedDeviceAdapter.ViewHolder>(R.layout.item_choose_device) {

    inner class ViewHolder(val view: View) : BaseViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.tetTitle)
        var subName: TextView? = view.findViewById(R.id.tetSubTitle)
        var image: ImageView? = view.findViewById(R.id.imageDeviceLogo)
    }

    override fun convert(holder: ViewHolder, item: EmsDeviceBean) {
        holder.name?.text = if(TextUtils.isEmpty(item.title))"" else item.title
        // Both branches set visibility because rows are reused, so a row that hid its subtitle
        // must show it again for the next item.
        if(TextUtils.isEmpty(item.subTitle)){
            holder.subName?.visibility = View.GONE
        }else{
            holder.subName?.text = item.subTitle
            holder.subName?.visibility = View.VISIBLE
        }
        holder.image?.setImageResource(item.drawable)

        holder.view.setOnClickListener {
            clickListener?.onItemClick(item.productType)
        }
    }
}
