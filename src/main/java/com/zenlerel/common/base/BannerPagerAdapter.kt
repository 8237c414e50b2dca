/*
 * Each page is the root view of item_banner, and the cast in onCreateViewHolder needs that root to
 * be an ImageView, or it throws. The list reference is kept as passed, so later changes to it
 * reach the pager only when the caller notifies the adapter.
 */
package com.zenlerel.common.base

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenlerel.common.R
import com.zenlerel.common.model.bean.BannerBean

/**
 * ViewPager2 pages of banner pictures; a banner with a link opens it in BaseWebViewActivity.
 */
class BannerPagerAdapter(private val list: List<BannerBean>) :
    RecyclerView.Adapter<BannerPagerAdapter.BannerHolder>() {

    class BannerHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder =
        BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false) as ImageView)

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val banner = list[position]
        Glide.with(holder.image).load(banner.picUrl).centerCrop().into(holder.image)
        /**
         * A new listener is set on every bind, replacing the recycled one, so a click uses the
         * banner bound last.
         */
        holder.image.setOnClickListener {
            // Banners without a link still take the click but do nothing.
            if (!TextUtils.isEmpty(banner.url)) {
                BaseWebViewActivity.startAct(it.context, banner.title, banner.url)
            }
        }
    }

    override fun getItemCount() = list.size
}
