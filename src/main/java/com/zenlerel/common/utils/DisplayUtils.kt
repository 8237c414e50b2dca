package com.zenlerel.common.utils

import android.content.res.Resources

/**
 * dp to px and screen size, from the system display metrics.
 */
object DisplayUtils {

    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dp2pxInt(dp: Float): Int = (dp2px(dp) + 0.5f).toInt()

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
