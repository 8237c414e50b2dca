/*
 * Fills item_recommend rows through data binding. Each train from a CoursePlayDetail becomes the
 * layout's itemData, and its picture is loaded through GlideUtils with ic_course_bg passed for
 * both fallback drawables. The optional constructor list is copied into a mutable list, or null is
 * passed when it is absent.
 */
package com.zenlerel.moduletrain.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zenlerel.common.utils.GlideUtils
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CoursePlayDetail
import com.zenlerel.moduletrain.databinding.ItemRecommendBinding

class RecommendAdapter(data: List<CoursePlayDetail>? = null) :
    BaseQuickAdapter<CoursePlayDetail, RecommendAdapter.ViewHolder>(R.layout.item_recommend, data?.toMutableList()) {


    override fun convert(holder: ViewHolder, item: CoursePlayDetail) {
        // Rows whose holder yields no binding are left unbound.
        val binding = holder.dataBinding ?: return
        binding.itemData = item.train
        GlideUtils.showImageView(
            context,
            item.train?.pic,
            binding.imgTrain,
            R.drawable.ic_course_bg,
            R.drawable.ic_course_bg
        )
    }

    inner class ViewHolder(val view: View) : BaseDataBindingHolder<ItemRecommendBinding>(view)

}
