/*
 * LoadSir state built from layout_error; its content is whatever that layout holds, along with the
 * message written into error_text.
 */
package com.zenlerel.base.loadsir

import com.kingja.loadsir.callback.Callback
import com.zenlerel.common.R

/**
 * The error state of a LoadSir-wrapped view; LoadService.showError writes its message into
 * the error_text view of this layout.
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}
