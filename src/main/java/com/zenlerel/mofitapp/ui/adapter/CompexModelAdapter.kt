/*
 * Draws preset program items and shows the one whose trainingProgram equals selectedId as
 * highlighted. convert uses that match to pick both the image URL and the drawable that getDefault
 * returns. Row taps only reach the listener; the highlight moves when updateSelectId is called,
 * and that call redraws every row.
 */
package com.zenlerel.mofitapp.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.ui.click.OnItemClickListener

class CompexModelAdapter(
    val listener: OnItemClickListener<EmsPreConfigResponse>?,
    var selectedId: Int = 0
) : BaseQuickAdapter<EmsPreConfigResponse, CompexModelAdapter.ViewHolder>(R.layout.item_compex_model) {

    override fun convert(holder: ViewHolder, item: EmsPreConfigResponse) {
        holder.apply {
            // A null or empty name shows as blank text.
            name.text = if(TextUtils.isEmpty(item.name)) "" else item.name
            // For example, with selectedId 101, item 101 loads imageAfterUrl with
            // ic_compex_endurance_selected, and item 100 loads imageUrl with
            // ic_compex_power_normal.
            GlideUtils.showImageView(
                image.context,
                if(selectedId == item.trainingProgram) item.imageAfterUrl else item.imageUrl,
                image,
                getDefault(item)
            )
            // Tapping does not change selectedId here, so the highlight stays put until
            // updateSelectId runs.
            view.setOnClickListener {
                listener?.onItemClick(item)
            }
        }
    }

    /**
     * Maps trainingProgram codes 100 to 109 to a selected or normal drawable, using the same match
     * as convert. Any other code yields 0, which is never a valid resource id.
     */
    private fun getDefault(item: EmsPreConfigResponse) :Int {
        return when(item.trainingProgram) {
            100 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_power_selected else R.drawable.ic_compex_power_normal
            101 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_endurance_selected else R.drawable.ic_compex_endurance_normal
            102 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_shaping_selected else R.drawable.ic_compex_shaping_normal
            103 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_defatting_selected else R.drawable.ic_compex_defatting_normal
            104 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_explosive_power_selected else R.drawable.ic_compex_explosive_power_normal
            105 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_relieve_selected else R.drawable.ic_compex_relieve_normal
            106 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_massage_selected else R.drawable.ic_compex_massage_normal
            107 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_lymphatic_selected else R.drawable.ic_compex_lymphatic_normal
            108 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_blood_circulation_selected else R.drawable.ic_compex_blood_circulation_normal
            109 -> if (selectedId == item.trainingProgram) R.drawable.ic_compex_recovery_selected else R.drawable.ic_compex_recovery_normal
            else -> 0
        }
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    inner class ViewHolder(val view: View) : BaseViewHolder(view) {
        var name: TextView = view.findViewById<TextView>(R.id.txtName)
        var image: ImageView = view.findViewById<ImageView>(R.id.imageIcon)
    }

    /**
     * Redraws only when the id actually changes, so passing the current id again does nothing.
     */
    fun updateSelectId(wfm: Int) {
        if (wfm != selectedId) {
            selectedId = wfm
            notifyDataSetChanged()
        }
    }
}
