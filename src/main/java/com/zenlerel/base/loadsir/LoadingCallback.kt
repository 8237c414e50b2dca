/*
 * LoadSir state whose view LoadSir inflates from layout_loading when the state is shown.
 */
package com.zenlerel.base.loadsir

import com.kingja.loadsir.callback.Callback
import com.zenlerel.common.R

/**
 * The loading state of a LoadSir-wrapped view.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
