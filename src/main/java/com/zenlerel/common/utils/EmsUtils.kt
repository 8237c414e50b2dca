/*
 * Recognises EMS devices by Bluetooth name prefix, derives an id and a type code from the name,
 * supplies fixed command frames, and searches the connected devices that the FastBle BleManager
 * reports. checkEmsDevice is the name test behind lastConnectedDevice and checkMultiConnected, and
 * it accepts exactly the three prefixes getDeviceType maps, so each accepted name gets a type
 * other than -1.
 */
package com.zenlerel.common.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.clj.fastble.BleManager

object EmsUtils {
    /**
     * 获取设备ID
     * @param name
     */
    fun getDeviceId(name: String?): String {
        // Only names longer than six characters yield an id, the last six: "M_F1A2B3C4" (10
        // characters) gives substring(4, 10) = "A2B3C4"; a six-character, empty or null name gives
        // "".
        if (!TextUtils.isEmpty(name) && name!!.length > 6) {
            return name.substring(name.length - 6, name.length)
        }
        return ""
    }

    /**
     * 获取设备类型
     * @param name
     * @return
     */
    fun getDeviceType(name: String): Int {
        var deviceType = -1
        // The three prefixes do not overlap, and every B_FF variant maps to
        // EMS_BODY_ONE_CIRCULAR_TYPE, so only 12, 1, 15 or -1 come back; shoe names give -1.
        if (name.startsWith(EmsConstants.EMS_NAME_PREFIX_THREE)) {
            deviceType = EmsConstants.EMS_BODY_THREE_TYPE
        } else if (name.startsWith(EmsConstants.EMS_NAME_PREFIX_SINGLE)) {
            deviceType = EmsConstants.EMS_BODY_ONE_CIRCULAR_TYPE
        } else if (name.startsWith(EmsConstants.EMS_NAME_PREFIX_BODY)) {
            deviceType = EmsConstants.EMS_BODY_WHOLE_TYPE
        }
        return deviceType
    }

    /**
     * Each call builds a new 55-byte array, so callers may change it freely; values over 127 need
     * toByte() because byteArrayOf takes Bytes.
     */
    fun getDeviceStatusCommand() = byteArrayOf(
        213.toByte(),
        200.toByte(),
        0,
        51,
        1,
        0,
        4,
        9,
        0,
        6,
        0,
        1,
        4,
        1,
        4,
        176.toByte(),
        0,
        0,
        4,
        4,
        0,
        35,
        85,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        164.toByte(),
        59
    )

    /**
     * Same bytes as getDeviceStatusCommand except the tenth byte and the last two.
     */
    fun getShutdownCommand() = byteArrayOf(
        213.toByte(),
        200.toByte(),
        0,
        51,
        1,
        0,
        4,
        9,
        0,
        11,
        0,
        1,
        4,
        1,
        4,
        176.toByte(),
        0,
        0,
        4,
        4,
        0,
        35,
        85,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        243.toByte(),
        100
    )

    /**
     * Again the same bytes as getDeviceStatusCommand except the tenth byte and the last two.
     */
    fun getStopCommand() = byteArrayOf(
        213.toByte(),
        200.toByte(),
        0,
        51,
        1,
        0,
        4,
        9,
        0,
        4,
        0,
        1,
        4,
        1,
        4,
        176.toByte(),
        0,
        0,
        4,
        4,
        0,
        35,
        85,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        1,
        28,
        0,
        43,
        227.toByte()
    )

    fun checkBlueEnable(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter returns null on hardware without Bluetooth, which yields false here.
        return bluetoothAdapter?.isEnabled ?: false
    }

    fun getDefaultConnectDevice(address: String): BluetoothDevice? {
        val bleManager = BleManager.getInstance()
        val bluetoothDevices: List<BluetoothDevice>? = bleManager.allConnectedDevice
        var bluetoothDevice: BluetoothDevice? = null
        if (bluetoothDevices != null) {
            // The loop does not stop at a match, so if two connected devices share the address the
            // later one in the list wins; no match or a null list gives null.
            for (currentDevice in bluetoothDevices) {
                if (TextUtils.equals(address, currentDevice?.address)) {
                    bluetoothDevice = currentDevice
                }
            }
        }
        return bluetoothDevice
    }

    val lastConnectedDevice: BluetoothDevice? get() {
        val bleManager = BleManager.getInstance()
        val bluetoothDevices: List<BluetoothDevice>? = bleManager.allConnectedDevice
        if (bluetoothDevices != null) {
            // Returns the first connected device in list order whose name passes checkEmsDevice,
            // querying BleManager anew on every read.
            for (currentDevice in bluetoothDevices) {
                val bluetoothDeviceName = currentDevice?.name
                if (checkEmsDevice(bluetoothDeviceName)) {
                    return currentDevice
                }
            }
        }
        return null
    }

    /**
     * 是否有单组/3组仪器连接-3代身体遗漏获取数据
     * @return
     */
    fun checkMultiConnected(): Boolean {
        var isMulti = false
        val bleManager = BleManager.getInstance()
        val bluetoothDevices = bleManager.allConnectedDevice
        if (bluetoothDevices != null) {
            for (currentDevice in bluetoothDevices) {
                val bluetoothDeviceName = currentDevice?.name
                // A single match is enough to set the flag; the loop keeps no count.
                if (checkEmsDevice(bluetoothDeviceName)) {
                    isMulti = true
                }
            }
        }
        return isMulti
    }

    fun checkEmsDevice(bluetoothDeviceName: String?): Boolean {
        return if (TextUtils.isEmpty(bluetoothDeviceName)) {
            false
        } else bluetoothDeviceName!!.startsWith(EmsConstants.EMS_NAME_PREFIX_BODY)
                || bluetoothDeviceName.startsWith(EmsConstants.EMS_NAME_PREFIX_THREE)
                || bluetoothDeviceName.startsWith(EmsConstants.EMS_NAME_PREFIX_SINGLE)
    }
}
