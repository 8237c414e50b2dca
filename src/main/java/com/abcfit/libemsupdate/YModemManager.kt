package com.abcfit.libemsupdate

import android.content.Context

/**
 * Entry to the YModem firmware transfer (declarations only, so that the control screen compiles;
 * the transfer itself is left to the OTA work: nothing is sent and no listener is called yet).
 */
object YModemManager {

    fun initYModem(
        context: Context?, path: String, fileName: String, aesKey: String, emsVersion: String,
        listener: YModemListener
    ) {
    }

    fun startYmodem() {}

    fun stopYmodem() {}

    /** The device's answer (byte 10 of an action-10 frame). */
    fun onBleReceiverData(data: ByteArray) {}
}
