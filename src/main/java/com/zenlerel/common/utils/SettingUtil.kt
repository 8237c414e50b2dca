/*
 * Stores one color int under the key "color" in the default shared preferences, reads it back with
 * colorPrimary as the fallback, and wraps it in a single-state ColorStateList.
 */
package com.zenlerel.common.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.zenlerel.common.R

object SettingUtil {
    fun getColor(context: Context): Int {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val color = sharedPref.getInt("color", defaultColor)
        // A stored value is kept only if it is exactly 0 or fully opaque; for example, 0x80FF0000
        // has alpha 128, so colorPrimary is returned instead.
        return if (color == 0 || Color.alpha(color) == 255) {
            color
        } else defaultColor
    }

    fun setColor(context: Context, color: Int) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPref.edit()
        editor.putInt("color", color)
        // apply writes the value asynchronously, without reporting failure.
        editor.apply()
    }

    fun getOneColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getColor(context))
        // An empty state set matches every state, so the list gives the same color everywhere.
        val states = arrayOf(intArrayOf())
        return ColorStateList(states, colors)
    }
}
