package com.zenlerel.mofitapp.ui.activity.ems

import com.kingja.loadsir.callback.Callback
import com.zenlerel.mofitapp.R

/**
 * The empty state of the device list while a scan has found no EMS device.
 */
class ScanEmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_scan_empty
}
