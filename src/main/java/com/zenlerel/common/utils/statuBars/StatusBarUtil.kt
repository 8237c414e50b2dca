package com.zenlerel.common.utils.statuBars

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar styling for the screens: dark icons, or a transparent bar with the content drawn
 * under it.
 */
object StatusBarUtil {

    /**
     * Dark status bar icons on a light background.
     */
    fun setDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Transparent status bar; the window content is laid out under it.
     */
    fun setTransparentForWindow(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * Transparent status bar showing the header background under it: the toolbar moves down by
     * the status bar height and each background view grows by it.
     */
    fun setGradientColor(activity: Activity, toolbar: View, vararg bgViews: View) {
        setTransparentForWindow(activity)
        val height = getStatusBarHeight(activity)
        toolbar.setPadding(toolbar.paddingLeft, toolbar.paddingTop + height, toolbar.paddingRight, toolbar.paddingBottom)
        toolbar.layoutParams?.let {
            if (it.height > 0) it.height += height
        }
        bgViews.forEach { view ->
            view.layoutParams?.let {
                if (it.height > 0) it.height += height
            }
        }
    }

    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
