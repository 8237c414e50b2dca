package com.zenlerel.common.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zenlerel.common.R
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.ktx.appContext
import com.zenlerel.ktx.ext.permission.request
import com.zenlerel.ktx.ext.toast

object CommonUtils {

    /**
     * A relative image path is resolved under the media host; a full URL is kept.
     */
    fun getRealImageUrl(img: String?): String? {
        if (img.isNullOrEmpty()) {
            return null
        }
        return if (img.startsWith("http")) img else ServerHost.url("http://media.example/admin/misc/$img")
    }

    /**
     * The label shown for a device: its kind (from the name prefix) followed by its id, the last
     * six characters of the Bluetooth name. Any other name is shown as it is.
     */
    fun getDeviceName(name: String?): String {
        if (name == null || name.length <= 6) {
            return name ?: ""
        }
        val kind = when {
            name.startsWith(EmsConstants.EMS_NAME_PREFIX_THREE) -> R.string.common_device_three
            name.startsWith(EmsConstants.EMS_NAME_PREFIX_SINGLE) -> R.string.common_device_single
            name.startsWith(EmsConstants.EMS_NAME_PREFIX_BODY) -> R.string.common_device_whole
            else -> return name
        }
        return "${appContext.getString(kind)} ${name.takeLast(6)}"
    }

    /**
     * Runs granted once the phone has Bluetooth LE, Bluetooth is on and location may be used
     * (needed to scan). Bluetooth off asks the user to turn it on; a refusal is told in a toast.
     */
    fun checkBlePermissions(activity: FragmentActivity, granted: () -> Unit) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            activity.toast(activity.getString(R.string.common_ble_not_support))
            return
        }
        if (!adapter.isEnabled) {
            activity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        activity.request(permissions) {
            onGranted { granted() }
            onDenied { activity.toast(activity.getString(R.string.common_ble_permission_denied)) }
            onShowRationale { activity.toast(activity.getString(R.string.common_ble_permission_denied)) }
            onNeverAskAgain { activity.toast(activity.getString(R.string.common_ble_permission_denied)) }
        }
    }
}
