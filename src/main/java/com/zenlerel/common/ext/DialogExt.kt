/*
 * Ties a picker view or alert dialog to a lifecycle so it is dismissed when that lifecycle pauses
 * or is destroyed. An explicit owner wins; otherwise the context must itself be a LifecycleOwner,
 * or IllegalStateException is thrown.
 */
package com.zenlerel.common.ext

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import com.bigkoo.pickerview.view.BasePickerView

/**
 * PickViewBUilder lifecycleOwner 绑定生命周期
 */
fun BasePickerView.lifecycleOwner(
    owner: LifecycleOwner? = null,
    context: Context): BasePickerView {
    // Each call registers a new observer, and the receiver is returned for chaining.
    val lifecycleObserver = DialogLifecycleObserver { dismiss() }
    (owner ?: context as? LifecycleOwner
    ?: throw IllegalStateException("$context is not a LifecycleOwner."))
        .lifecycle
        .addObserver(lifecycleObserver)
    return this
}


/**
 * 警告弹窗 lifecycleOwner 绑定生命周期
 */
fun AlertDialog.lifecycleOwner(
    owner: LifecycleOwner? = null,
    context: Context
): AlertDialog {
    val lifecycleObserver = DialogLifecycleObserver { dismiss() }
    (owner ?: context as? LifecycleOwner
    ?: throw IllegalStateException("$context is not a LifecycleOwner."))
        .lifecycle
        .addObserver(lifecycleObserver)
    return this
}
