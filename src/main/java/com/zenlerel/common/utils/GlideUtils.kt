/*
 * Wraps Glide loads into an ImageView as fixed request chains: load the string or Uri source, set
 * error and placeholder drawables, optionally center-crop, apply a circle or rounded-corner bitmap
 * transform, then start the request into the target view. The request is built from the given
 * context on every call, so no state is shared between calls.
 */
package com.zenlerel.common.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenlerel.common.weight.GlideRoundTransform

object GlideUtils {
    /**
     * Takes separate resource ids for the error and placeholder drawables, both defaulting to 0.
     */
    fun showImageView(context: Context, url: String?, imageView: ImageView,  error: Int = 0,  placeholder: Int = 0) {
        Glide.with(context).load(url).error(error).placeholder(placeholder).centerCrop().into(imageView)

    }

    /**
     * One resource id serves as both the placeholder and the error drawable.
     */
    fun showImageView(context: Context, url: String?, imageView: ImageView,  placeholder: Int = 0){
        Glide.with(context).load(url).error(placeholder).placeholder(placeholder).centerCrop().into(imageView)

    }

    /**
     * The CircleCrop bitmap transform makes the loaded image render as a circle.
     */
    fun showCircleImageView(context: Context, url: String?, imageView: ImageView,placeholder: Int = 0){
        Glide.with(context).load(url).error(placeholder).placeholder(placeholder).centerCrop().apply(RequestOptions.bitmapTransform(
            CircleCrop())).into(imageView)

    }

    /**
     * 显示圆角图片
     * @param round 圆角大小，单位：px
     */
    fun showRoundImageView(context: Context, url: String?, imageView: ImageView,
                           round: Int, placeholder: Int = 0) {
        // Unlike the other loaders, this one does no center crop; the radius in px goes to
        // GlideRoundTransform along with the context.
        Glide.with(context).load(url)
            .error(placeholder)
            .placeholder(placeholder)
            .apply(RequestOptions.bitmapTransform(GlideRoundTransform(context, round)))
            .into(imageView)
    }

    /**
     * 显示圆角图片
     * @param round 圆角大小，单位：px
     */
    fun showRoundImageView(context: Context, url: Uri?, imageView: ImageView,
                           round: Int, placeholder: Int = 0) {
        // The Uri overload rounds corners with Glide's own RoundedCorners rather than
        // GlideRoundTransform.
        Glide.with(context).load(url)
            .error(placeholder)
            .placeholder(placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(round)))
            .into(imageView)
    }

    fun showRoundFullImageView(context: Context, url: String?, imageView: ImageView,
                               round: Int, placeholder: Int = 0) {
    }
}
