/*
 * Immutable holder pairing an Int status and optional Bluetooth device with related fields.
 */
package com.zenlerel.common.utils

import android.bluetooth.BluetoothDevice

class UiDeviceStatus(
    val status: Int,
    val device: BluetoothDevice?,
    val trainName: String?,
    val wfm: Int,
    val isReceivedStatus: Boolean
)
