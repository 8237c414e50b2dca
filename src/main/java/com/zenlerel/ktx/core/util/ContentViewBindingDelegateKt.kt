/*
 * Creates a ContentViewBindingDelegate for a layout resource, to back an Activity's delegated
 * binding property.
 */
@file:JvmName("ContentViewBindingDelegateKt")

package com.zenlerel.ktx.core.util

import android.app.Activity

import androidx.databinding.ViewDataBinding

fun <R : Activity, T : ViewDataBinding> contentView(layoutRes: Int): ContentViewBindingDelegate<R, T> {
    return ContentViewBindingDelegate<R, T>(layoutRes)
}
