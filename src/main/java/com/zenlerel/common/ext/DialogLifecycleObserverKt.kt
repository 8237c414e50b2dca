/*
 * Dismisses a Dialog when its lifecycle owner pauses or is destroyed. The JvmName sets the Java
 * facade class name for these top-level functions.
 */
@file:JvmName("DialogLifecycleObserverKt")

package com.zenlerel.common.ext

import android.app.Dialog

import androidx.lifecycle.LifecycleOwner

/**
 * Dialog lifecycleOwner 绑定生命周期
 */
fun Dialog.lifecycleOwner(
        owner: LifecycleOwner? = null
): Dialog {
    val lifecycleObserver = DialogLifecycleObserver { dismiss() }
    (owner ?: context as? LifecycleOwner
    ?: throw IllegalStateException("$context is not a LifecycleOwner."))
            .lifecycle
            .addObserver(lifecycleObserver)
    return this
}
