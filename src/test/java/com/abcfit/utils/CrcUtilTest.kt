/*
 * Checks getParamCRC against three 55-byte frames that differ only in one byte and their last two
 * bytes. The 8+1+1+13+30 = 53 bytes before the CRC are passed with length 53, and the result must
 * equal bytes 53 and 54.
 */
package com.abcfit.utils

import org.junit.Assert.assertArrayEquals
import org.junit.Test

/** The three fixed frames of common/utils/EmsUtils (status, shutdown, stop) carry their CRC in the last two bytes. */
class CrcUtilTest {
    private val body = "0001040104B000000404002355" + "011C00".repeat(10)

    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    @Test
    fun crcMatchesTheLiteralFrames() {
        for ((mac, crc) in listOf("06" to "A43B", "0B" to "F364", "04" to "2BE3")) {
            val frame = hex("D5C8003301000409" + "00" + mac + body + crc)
            assertArrayEquals(frame.copyOfRange(53, 55), CrcUtil.getParamCRC(frame, 53))
        }
    }
}
