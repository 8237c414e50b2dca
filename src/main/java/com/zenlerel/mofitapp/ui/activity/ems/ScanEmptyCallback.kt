/*
 * Gives LoadSir the layout to show in place of the device list when this state is shown.
 */
package com.zenlerel.mofitapp.ui.activity.ems

import com.kingja.loadsir.callback.Callback
import com.zenlerel.mofitapp.R

/**
 * The state of a device list when a scan found no device.
 */
class ScanEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_scan_empty
}
