/*
 * LoadSir state whose view LoadSir inflates from layout_empty when the state is shown.
 */
package com.zenlerel.base.loadsir

import com.kingja.loadsir.callback.Callback
import com.zenlerel.common.R

/**
 * The empty state of a LoadSir-wrapped view.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty
}
