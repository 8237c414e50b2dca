/*
 * Bitwise CRC-16 shared by the device frame check and the YModem block check; getParamCRC applies
 * crc16 to a frame prefix.
 */
package com.abcfit.utils

/**
 * 设备帧校验：CRC-16/CCITT-FALSE（多项式 0x1021，初值 0xFFFF，不反转，结果不异或）
 */
object CrcUtil {
    /**
     * 计算 bytes[0 until length] 的 CRC，返回高字节在前的两个字节
     */
    fun getParamCRC(bytes: ByteArray, length: Int): ByteArray? {
        // An out-of-range length gives null instead of an exception.
        if (length < 0 || length > bytes.size) return null
        val crc = crc16(bytes, 0, length, 0xFFFF)
        return byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }

    /** 多项式 0x1021、不反转的 CRC-16，初值 init（0xFFFF 为设备帧，0 为 YModem 的 XMODEM 校验） */
    fun crc16(bytes: ByteArray, start: Int, length: Int, init: Int): Int {
        var crc = init
        for (i in start until start + length) {
            // Masking with 0xFF stops negative bytes from sign-extending into the register.
            crc = crc xor ((bytes[i].toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
            // The shifts push the Int past 16 bits, so the register is cut back after each byte.
            crc = crc and 0xFFFF
        }
        return crc
    }
}
