/*
 * Runs a device-picker dialog on top of BaseScanDialogFragment. Tapping a connected device
 * disconnects it. Tapping any other device disconnects every connected device, shows a loading
 * indicator and calls bindAndConnect, 500 ms later if anything was disconnected. When the view is
 * destroyed, the view model's silentScanAndConnect runs. The longer showDialog overload also
 * stores its flags and an optional preset in the arguments.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentTransaction
import com.clj.fastble.BleManager
import com.zenlerel.common.ext.showLoadingFollowLifeExt
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.ui.fragment.BaseScanDialogFragment

/**
 * 选择机器扫描弹窗
 */
class ScanDialogFragment : BaseScanDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
        emsViewModel.silentScanAndConnect()
    }

    /**
     * The base handling runs before the connect or disconnect decision.
     */
    override fun onItemClick(item: BluetoothDevice) {
        super.onItemClick(item)
        if (BleManager.getInstance().isConnected(item.address)) {
            emsViewModel.disconnect(item)
        } else {
            val allConnectedDevice: MutableList<BluetoothDevice> =
                BleManager.getInstance().allConnectedDevice
            for (device in allConnectedDevice) {
                emsViewModel.disconnect(device)
            }
            // With nothing connected the connect starts at once; otherwise it starts 500 ms later,
            // after the disconnect calls above.
            startConnect(item, if (allConnectedDevice.isEmpty()) 0L else 500L)


        }
    }

    private fun startConnect(device: BluetoothDevice, delayMillis: Long = 0) {
        showLoadingFollowLifeExt("连接中，请稍后...")
        if (delayMillis > 0) {
            // The delayed task checks isAdded, so no connect starts if the dialog was removed
            // during the wait.
            Handler().postDelayed({
                if (isAdded) {
                    emsViewModel.bindAndConnect(device)
                }
            }, delayMillis)
        } else {
            emsViewModel.bindAndConnect(device)

        }
    }


    companion object {
        const val TAG = "ScanDialogFragment"

        @JvmStatic
        fun showDialog(
            transaction: FragmentTransaction
        ): ScanDialogFragment {
            // A call with only a transaction resolves to this overload, because Kotlin prefers the
            // candidate that needs no default arguments.
            return ScanDialogFragment().run {
                show(transaction, TAG)
                this
            }
        }

        @JvmStatic
        fun showDialog(
            transaction: FragmentTransaction,
            isFromVideo: Boolean = false,
            compexConfig: EmsPreConfigResponse? = null,
            isNeedControl: Boolean = true
        ): ScanDialogFragment {
            return ScanDialogFragment().run {
                show(transaction, TAG)
                // The keys are from_video, toControl and EmsPreConfigResponse; the preset is put
                // only when it is non-null, and the bundle is set after show is called.
                arguments = Bundle().apply {
                    putBoolean("from_video", isFromVideo)
                    putBoolean("toControl", isNeedControl)
                    compexConfig?.run {
                        putParcelable("EmsPreConfigResponse", compexConfig)
                    }
                }
                this
            }
        }

    }
}
