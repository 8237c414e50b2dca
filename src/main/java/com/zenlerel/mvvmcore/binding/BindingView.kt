/*
 * Lets layouts set a view's selected state through the isSelected attribute.
 */
package com.zenlerel.mvvmcore.binding

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isSelected")
fun isSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}
