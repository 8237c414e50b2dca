/*
 * Property delegate for an Activity that sets the content view from the layout resource through
 * DataBindingUtil on the first read. It caches the binding and returns it on every later read.
 */
package com.zenlerel.ktx.core.util

import android.app.Activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kotlin.reflect.KProperty

class ContentViewBindingDelegate<in R : Activity, out T : ViewDataBinding>(private val layoutRes: Int) {
    private var binding: T? = null

    operator fun getValue(activity: R, property: KProperty<*>): T {
        if (binding == null)
            binding = DataBindingUtil.setContentView(activity, layoutRes) as T
        return binding!!
    }
}
