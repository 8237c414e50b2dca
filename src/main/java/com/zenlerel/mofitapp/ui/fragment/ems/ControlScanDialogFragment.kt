/*
 * Lets the user pick a Bluetooth device from a scan dialog and move the control screen over to it.
 * Tapping a device that is already connected disconnects it. Tapping any other device asks for
 * confirmation, disconnects every connected device and then binds the chosen one after a delay.
 * The base class's connection callbacks end the flow: a disconnect closes the dialog and the host
 * activity, and a successful connection opens EmsControlActivity and finishes the host.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction

import com.clj.fastble.BleManager
import com.zenlerel.common.ext.lifecycleOwner
import com.zenlerel.common.ext.showLoadingFollowLifeExt
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.activity.ems.EmsControlActivity
import com.zenlerel.mofitapp.ui.fragment.BaseScanDialogFragment
import com.zenlerel.mofitapp.utils.EmsSpUtils

class ControlScanDialogFragment : BaseScanDialogFragment() {
    companion object {
        const val TAG = "ControlScanDialogFragment"

        @JvmStatic
        fun showDialog(
            transaction: FragmentTransaction,
            isFromVideo: Boolean = false
        ): ControlScanDialogFragment {
            // Stores isFromVideo under the from_video key of the arguments, with false as the
            // default for callers that do not pass it.
            return ControlScanDialogFragment().apply {
                show(transaction, TAG)
                val bundle = Bundle()
                bundle.putBoolean("from_video", isFromVideo)
                arguments = bundle
            }
        }
    }

    /**
     * Cancelling leaves the current connection untouched; the dialog is not cancelable, so one of
     * the two buttons must be pressed to close it.
     */
    private fun showConfirm(item: BluetoothDevice) {
        val dialog = AlertDialog.Builder(requireContext()).also {
            it.setCancelable(false)
            it.setMessage("是否要切换设备？")
            it.setPositiveButton(R.string.dialog_is) { dialog, i ->
                dialog.dismiss()
                // Each device that BleManager reports as connected is asked to disconnect, not
                // only one of them, before the new device is bound.
                BleManager.getInstance().allConnectedDevice.forEach { device ->
                    emsViewModel.disconnect(device)
                }
                showLoadingFollowLifeExt("连接中，请稍后...")
                // Connecting waits 500 ms, as in ScanDialogFragment, so that the dropped device's
                // disconnect is reported before the chosen device becomes the current one.
                // The delayed call can run after this fragment is removed, so binding only
                // goes ahead while it is still added.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded == true) {
                        emsViewModel.bindAndConnect(item)
                    }
                }, 500)
            }
            it.setNegativeButton(R.string.dialog_no) { dialog, i ->
                dialog.dismiss()
            }
        }.create().lifecycleOwner(this, requireContext())
        dialog.show()
    }

    /**
     * Works as a toggle: a device already connected by its address is disconnected at once without
     * asking, and any other device goes through showConfirm.
     */
    override fun onItemClick(item: BluetoothDevice) {
        super.onItemClick(item)
        if (BleManager.getInstance().isConnected(item.address)) {
            emsViewModel.disconnect(item)
        } else {
            showConfirm(item)
        }
    }

    /**
     * dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's state has
     * been saved, and the host activity is closed with it.
     */
    override fun onConnectionDisconnect() {
        dismissAllowingStateLoss()
        requireActivity().finish()
    }

    /**
     * Starts the control activity with the device type, the last value stored in CommonSpUtils for
     * that type, the isFromVideo flag and the product type from EmsSpUtils, then finishes the host
     * activity.
     */
    override fun onConnectionSuc(device: BluetoothDevice, devType: Int) {

        EmsControlActivity.startAct(
            requireActivity(),
            devType, CommonSpUtils.getLastWfm(devType),
            isFromVideo, EmsSpUtils.getThreeProductType()
        )

        requireActivity().finish()
    }
}
