/*
 * Runs a YModem firmware transfer as a state machine on the main thread. initYModem stores the
 * target, and startYmodem reads the whole file and sends the request frame. Each reply byte from
 * the device goes through onBleReceiverData into receive, which moves step forward. Every outgoing
 * packet passes through send, which wraps it with frame, keeps it as lastFrame and writes it;
 * resend and the timeout write that same frame again. All state lives in this singleton, so one
 * transfer runs at a time, and initYModem must come before startYmodem.
 */
package com.abcfit.libemsupdate

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.abcfit.utils.CrcUtil
import com.abcfit.utils.RxConvertHelper
import java.io.File

/**
 * 通过蓝牙以 YModem（CRC 模式）向设备发送固件包。
 *
 * 每个 YModem 包装进设备帧 D5 C8 | 长度 | 序号 | 版本(emsVersion) | 0x000A | 包 | CRC-16/CCITT-FALSE，
 * 交给 [YModemListener.onDataReady] 写出；设备以动作码 0x0A 的帧回答一个字节（'C'/ACK/NAK/CAN），
 * 由 [onBleReceiverData] 送入。流程：请求帧（无包体）→ 'C' → 0 号包（文件名、大小、fileAes128）→ ACK、'C'
 * → 数据包（余下满 1024 字节用 1024 字节 STX，否则 128 字节 SOH，末包以 0x1A 补齐）逐个 ACK → EOT → NAK → EOT → ACK
 * → 'C' → 空 0 号包 → ACK → 成功。NAK 或超时重发，超过 [MAX_RETRY] 次或收到 CAN 即失败。
 */
object YModemManager {
    private const val SOH: Byte = 0x01
    private const val STX: Byte = 0x02
    private const val EOT: Byte = 0x04
    private const val ACK: Byte = 0x06
    private const val NAK: Byte = 0x15
    private const val CAN: Byte = 0x18
    private const val C: Byte = 0x43
    private const val PAD: Byte = 0x1A
    /**
     * Action code written as two big-endian bytes at frame offset 8 of every frame.
     */
    private const val MAC_UPDATE = 0x0A
    /**
     * Allows ten rewrites of one frame; retry is incremented before the comparison, so the
     * eleventh failure cancels.
     */
    const val MAX_RETRY = 10
    const val TIMEOUT_MILLS = 10_000L

    /**
     * START waits for the first 'C'. HEADER, DATA and END wait for an ACK of block 0, a data block
     * or the closing block. DATA_C and END_C wait for a 'C'. EOT waits for the ACK of EOT, and
     * IDLE ignores every reply.
     */
    private enum class Step { IDLE, START, HEADER, DATA_C, DATA, EOT, END_C, END }

    /**
     * Runs replies, timeouts and retries on the main looper, so every state change happens on one
     * thread; stopYmodem clears everything posted to it.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var listener: YModemListener? = null
    private var path = ""
    private var fileName = ""
    private var fileAes128 = ""
    private var version = ByteArray(3)
    private var file = ByteArray(0)
    private var step = Step.IDLE
    /**
     * Count of file bytes the device has acknowledged; it grows only on an ACK in DATA.
     */
    private var offset = 0
    private var blockLen = 0
    /**
     * Number of the last data block sent, also written into byte 4 of every frame; the header
     * block is numbered 0 explicitly.
     */
    private var blockNum = 0
    private var retry = 0
    private var lastFrame: ByteArray? = null
    /**
     * Rescheduled by every write and removed by stopYmodem; when it fires, it writes lastFrame
     * again through resend.
     */
    private val timeout = Runnable { resend("timeout") }

    fun initYModem(
        context: Context?, path: String, fileName: String, fileAes128: String, emsVersion: String,
        listener: YModemListener
    ) {
        // Ends any running transfer first, dropping its posted callbacks and its listener.
        stopYmodem()
        handler = Handler(Looper.getMainLooper())
        this.listener = listener
        this.path = path.removePrefix("file://")
        this.fileName = fileName
        this.fileAes128 = fileAes128
        val parts = emsVersion.split(".")
        // Missing or non-numeric parts become 0, and values over 255 keep their low 8 bits, so
        // "2.1" gives 2,1,0 and "1.300" gives 1,44,0.
        version = ByteArray(3) { RxConvertHelper.intToByte(parts.getOrNull(it)?.trim()?.toIntOrNull() ?: 0) }
    }

    fun startYmodem() {
        // A read error counts as an empty file, and both fail before any frame goes out.
        file = try {
            File(path).readBytes()
        } catch (e: Exception) {
            ByteArray(0)
        }
        if (file.isEmpty()) {
            fail("cannot read $path")
            return
        }
        offset = 0
        blockNum = 0
        step = Step.START
        listener?.onProgress(0, file.size)
        // Request frame with an empty packet: 12 bytes, with a length field of 8.
        send(ByteArray(0))
    }

    fun stopYmodem() {
        handler.removeCallbacksAndMessages(null)
        step = Step.IDLE
        listener = null
        // The file and the counters are kept; only callbacks, state and the listener are cleared,
        // so nothing is reported after this call.
        lastFrame = null
    }

    /** 设备回答（动作码 0x0A 帧的第 10 字节） */
    fun onBleReceiverData(data: ByteArray) {
        if (data.isEmpty()) return
        val b = data[0]
        // Posted instead of handled at once, so a reply that arrives on another thread is
        // processed on the main thread, in order with the timeout.
        handler.post { receive(b) }
    }

    private fun receive(b: Byte) {
        // Replies that arrive after a stop or a failure are dropped.
        if (step == Step.IDLE) return
        if (b == CAN) {
            fail("cancelled by device")
            return
        }
        when (step) {
            Step.START -> if (b == C) {
                // Body of block 0, encoded as UTF-8: the file name, the size as decimal digits and
                // fileAes128, each ended by a NUL.
                val header = (fileName + "\u0000" + file.size + "\u0000" + fileAes128 + "\u0000").toByteArray()
                step = Step.HEADER
                // A 60-byte body goes into a 133-byte SOH block with 68 zero pad bytes.
                send(block(0, header, if (header.size <= 128) 128 else 1024, 0))
            }
            Step.HEADER, Step.DATA, Step.END -> when (b) {
                ACK -> acknowledged()
                NAK -> resend("block $blockNum refused")
            }
            Step.DATA_C, Step.END_C -> if (b == C) {
                if (step == Step.DATA_C) sendData() else {
                    step = Step.END
                    send(block(0, ByteArray(0), 128, 0))
                }
            }
            Step.EOT -> when (b) {
                // Nothing is sent here; the device's next 'C' triggers the closing block.
                ACK -> step = Step.END_C
                NAK -> resend("EOT refused")
            }
            Step.IDLE -> Unit
        }
    }

    private fun acknowledged() {
        when (step) {
            Step.HEADER -> step = Step.DATA_C
            Step.DATA -> {
                // Progress moves by the real bytes, not the padded size, so the last report equals
                // file.size.
                offset += blockLen
                listener?.onProgress(offset, file.size)
                if (offset < file.size) sendData() else {
                    step = Step.EOT
                    send(byteArrayOf(EOT))
                }
            }
            else -> {
                // The listener is taken before stopYmodem clears it, so onSuccess still reaches
                // it; only END gets here.
                val l = listener
                stopYmodem()
                l?.onSuccess()
            }
        }
    }

    private fun sendData() {
        step = Step.DATA
        blockNum++
        val remaining = file.size - offset
        // A 1500-byte file goes out as 1024, 128, 128 and 128 bytes, then a 92-byte block padded
        // with 36 bytes of 0x1A.
        val size = if (remaining >= 1024) 1024 else 128
        blockLen = minOf(size, remaining)
        send(block(blockNum, file.copyOfRange(offset, offset + blockLen), size, PAD))
    }

    /** SOH/STX, 包号, 包号反码, 数据（补齐到 size）, CRC-16/XMODEM 高字节在前 */
    private fun block(num: Int, data: ByteArray, size: Int, pad: Byte): ByteArray {
        val packet = ByteArray(size + 5)
        packet[0] = if (size == 1024) STX else SOH
        packet[1] = num.toByte()
        // Low byte of the complement, so block 1 gives 0xFE.
        packet[2] = num.inv().toByte()
        data.copyInto(packet, 3)
        packet.fill(pad, 3 + data.size, 3 + size)
        // The CRC covers only the data area and starts from 0.
        val crc = CrcUtil.crc16(packet, 3, size, 0)
        packet[size + 3] = (crc shr 8).toByte()
        packet[size + 4] = crc.toByte()
        return packet
    }

    private fun send(packet: ByteArray) {
        // retry restarts for each new frame, so the limit applies per frame.
        retry = 0
        lastFrame = frame(packet)
        write()
    }

    private fun resend(reason: String) {
        if (step == Step.IDLE) return
        if (++retry > MAX_RETRY) {
            // Two CAN bytes are framed and written directly before failing; lastFrame is left as
            // it was.
            listener?.onDataReady(frame(byteArrayOf(CAN, CAN)))
            fail(reason)
        } else {
            write()
        }
    }

    private fun write() {
        // Only one timeout is ever pending, and each write restarts the 10-second wait.
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, TIMEOUT_MILLS)
        lastFrame?.let { listener?.onDataReady(it) }
    }

    private fun fail(reason: String) {
        val l = listener
        stopYmodem()
        l?.onFailed(reason)
    }

    private fun frame(packet: ByteArray): ByteArray {
        val result = ByteArray(packet.size + 12)
        result[0] = 0xD5.toByte()
        result[1] = 0xC8.toByte()
        // The length counts every byte after the sync and length bytes, CRC included: a 133-byte
        // block gives a 145-byte frame with length 141.
        RxConvertHelper.CombineByteArray(result, RxConvertHelper.intToByteArray2(result.size - 4), 2)
        // blockNum is read when the frame is built, so a retry repeats the byte of the first
        // attempt.
        result[4] = blockNum.toByte()
        RxConvertHelper.CombineByteArray(result, version, 5)
        RxConvertHelper.CombineByteArray(result, RxConvertHelper.intToByteArray2(MAC_UPDATE), 8)
        RxConvertHelper.CombineByteArray(result, packet, 10)
        // CRC-16/CCITT-FALSE over all bytes but the last two, high byte first; the length passed
        // is always in range, so getParamCRC does not return null here.
        CrcUtil.getParamCRC(result, result.size - 2)?.copyInto(result, result.size - 2)
        return result
    }
}
