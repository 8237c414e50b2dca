/*
 * Stateless conversions between numbers and byte arrays that build and parse device frames.
 */
package com.abcfit.utils

/**
 * 设备协议用的字节转换：写入设备的整数为大端，设备状态中的多字节字段按小端读取
 */
object RxConvertHelper {

    /** 日志用十六进制串，如 "D5 C8 00 33"；null 得到空串 */
    fun byte2HexStr(bytes: ByteArray?): String =
        bytes?.joinToString(" ") { String.format("%02X", it.toInt() and 0xFF) } ?: ""

    /** 两字节大端无符号整数 */
    fun bigByteArrayToInt2(bytes: ByteArray): Int =
        ((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)

    /** 四字节大端无符号整数 */
    fun bigByteArrayToLong4(bytes: ByteArray): Long {
        var value = 0L
        // Masking makes 0x80 add 128 rather than a negative value.
        for (i in 0 until 4) value = (value shl 8) or (bytes[i].toLong() and 0xFF)
        return value
    }

    /** 小端无符号整数：0x34,0x12 → 0x1234 */
    fun bytesToLongLittle(bytes: ByteArray): Long {
        var value = 0L
        // Walks from the last byte to the first, so the last byte ends up most significant. An
        // empty array gives 0, and past eight bytes only the first eight survive.
        for (i in bytes.indices.reversed()) value = (value shl 8) or (bytes[i].toLong() and 0xFF)
        return value
    }

    /** 字节的无符号值（0..255） */
    fun byteArrayToSign(b: Byte): Int = b.toInt() and 0xFF

    /** 取低 8 位 */
    fun intToByte(i: Int): Byte = i.toByte()

    /** 两字节大端 */
    fun intToByteArray2(i: Int): ByteArray = byteArrayOf((i shr 8).toByte(), i.toByte())

    /** 四字节大端 */
    fun intToByteArray(i: Int): ByteArray =
        byteArrayOf((i shr 24).toByte(), (i shr 16).toByte(), (i shr 8).toByte(), i.toByte())

    /** 把 src[start until start+length] 复制到 dest 开头 */
    fun substractByteArrayWithEnd(src: ByteArray, dest: ByteArray, start: Int, length: Int): ByteArray {
        // Throws when the ranges do not fit, as System.arraycopy does.
        System.arraycopy(src, start, dest, 0, length)
        return dest
    }

    /** 把 src 复制到 dest 的 offset 处 */
    fun CombineByteArray(dest: ByteArray, src: ByteArray, offset: Int): ByteArray {
        // Returns dest itself, with src written in place.
        System.arraycopy(src, 0, dest, offset, src.size)
        return dest
    }
}
