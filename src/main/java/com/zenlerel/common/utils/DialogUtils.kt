/*
 * Builds, shows and returns an AlertDialog through three public overloads that all hand off to one
 * private builder. The FragmentActivity and Fragment overloads pass one object as both Context and
 * LifecycleOwner, and the @StringRes overload turns ids into strings first. The builder passes the
 * dialog through the lifecycleOwner extension before showing it.
 */
package com.zenlerel.common.utils

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zenlerel.common.ext.lifecycleOwner

object DialogUtils {

    /**
     * Parameters are named content, confirm and cancel here but message, okBtn and cancelBtn in
     * the other overloads, so calls with named arguments must use the names of the overload they
     * target.
     */
    fun showCommonDialog(
        context: FragmentActivity,
        cancelable: Boolean = true,
        title: String? = null,
        content: String? = null,
        confirm: String? = null,
        cancel: String? = null,
        confirmFun: () -> Unit = {},
        cancelFun: () -> Unit = {},
    ): AlertDialog {
        return showCommonDialog(
            context,
            context,
            cancelable,
            title,
            content,
            confirm,
            cancel,
            confirmFun,
            cancelFun
        )
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while it is; the fragment itself, not its view, becomes the lifecycle owner.
     */
    fun showCommonDialog(
        context: Fragment,
        cancelable: Boolean = true,
        title: String? = null,
        message: String? = null,
        okBtn: String? = null,
        cancelBtn: String? = null,
        okCallBack: () -> Unit = {},
        cancelCallBack: () -> Unit = {},
    ): AlertDialog {
        return showCommonDialog(
            context.requireContext(),
            context,
            cancelable,
            title,
            message,
            okBtn,
            cancelBtn,
            okCallBack,
            cancelCallBack
        )
    }

    fun showCommonDialog(
        context: FragmentActivity,
        cancelable: Boolean = true,
        @StringRes title: Int = 0,
        @StringRes message: Int = 0,
        @StringRes okBtn: Int = 0,
        @StringRes cancelBtn: Int = 0,
        okCallBack: () -> Unit = {},
        cancelCallBack: () -> Unit = {},
    ): AlertDialog {
        // Every non-zero id is resolved with getString before the dialog is built; an id of 0
        // leaves that part out.
        return showCommonDialog(
            context,
            context,
            cancelable,
            if (title != 0) context.getString(title) else null,
            if (message != 0) context.getString(message) else null,
            if (okBtn != 0) context.getString(okBtn) else null,
            if (cancelBtn != 0) context.getString(cancelBtn) else null,
            okCallBack,
            cancelCallBack
        )
    }

    /**
     * A null title or message goes straight to the builder; if both labels are empty and
     * cancelable is false, only code holding the returned dialog can close it.
     */
    private fun showCommonDialog(
        context: Context,
        owner: LifecycleOwner,
        cancelable: Boolean = true,
        title: String? = null,
        message: String? = null,
        okBtn: String? = null,
        cancelBtn: String? = null,
        okCallBack: () -> Unit = {},
        cancelCallBack: () -> Unit = {}
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setCancelable(cancelable)
        builder.setMessage(message)
        if (!TextUtils.isEmpty(okBtn)) {
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the button out; on
            // a click the dialog is dismissed before okCallBack runs.
            builder.setPositiveButton(okBtn) { dialog, _ ->
                dialog.dismiss()
                okCallBack()
            }
        }
        if (!TextUtils.isEmpty(cancelBtn)) {
            // Closing by back press or an outside touch is not a negative click, so cancelCallBack
            // does not run then.
            builder.setNegativeButton(cancelBtn) { dialog, _ ->
                dialog.dismiss()
                cancelCallBack()
            }
        }
        val dialog = builder.create()
        // show is called on the value the extension returns, and that same value is what callers
        // get back.
        val lifecycleDialog = dialog.lifecycleOwner(owner, context)
        lifecycleDialog.show()
        return lifecycleDialog
    }
}
