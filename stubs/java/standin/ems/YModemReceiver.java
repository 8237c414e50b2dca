package standin.ems;

import java.nio.charset.StandardCharsets;

/**
 * Receiver side of YModem for the stand-in EMS device ({@link EmsDevice}): 'C' to ask for a file,
 * header block 0 (file name, NUL, size in ASCII), 128-byte (SOH) or 1024-byte (STX) blocks with
 * CRC-16/XMODEM, ACK per good block, NAK for a bad one (every data block while the device refuses
 * OTA), ACK for EOT then 'C' for the next header;
 * an empty header ends the batch. It counts the blocks; the file content is not kept.
 */
final class YModemReceiver {

    private static final byte SOH = 0x01, STX = 0x02, EOT = 0x04, ACK = 0x06, NAK = 0x15, CAN = 0x18;

    private final EmsDevice device;
    private byte[] block;
    private int have;
    /** Next data block number; 0 while waiting for a header block. */
    private int expected;
    private String fileName;
    private long fileSize;
    private long received;
    int blocks;

    YModemReceiver(EmsDevice device) {
        this.device = device;
    }

    static boolean startsBlock(byte b) {
        return b == SOH || b == STX || b == EOT || b == CAN;
    }

    boolean inBlock() {
        return block != null;
    }

    void request() {
        block = null;
        expected = 0;
        fileName = null;
        device.answerOta((byte) 'C');
    }

    void feed(byte[] data) {
        for (byte b : data) feed(b);
    }

    private void feed(byte b) {
        if (block == null) {
            if (b == SOH) {
                block = new byte[133];
            } else if (b == STX) {
                block = new byte[1029];
            } else if (b == EOT) {
                device.answerOta(ACK);
                if (fileName != null) {
                    if (received >= fileSize) device.otaComplete(fileName);
                    fileName = null;
                    expected = 0;
                    device.answerOta((byte) 'C');
                }
                return;
            } else if (b == CAN) {
                fileName = null;
                expected = 0;
                return;
            } else {
                return;
            }
            have = 0;
        }
        block[have++] = b;
        if (have == block.length) {
            byte[] blk = block;
            block = null;
            onBlock(blk);
        }
    }

    private void onBlock(byte[] blk) {
        int n = blk[1] & 0xFF;
        int len = blk.length - 5;
        if (device.otaRefused && expected > 0
                || (blk[2] & 0xFF) != (~n & 0xFF)
                || EmsDevice.crc(blk, 3, len, 0) != EmsDevice.u16(blk, 3 + len)) {
            device.answerOta(NAK);
            return;
        }
        if (expected == 0 && n == 0) {
            int end = 3;
            while (end < 3 + len && blk[end] != 0) end++;
            String name = new String(blk, 3, end - 3, StandardCharsets.US_ASCII);
            device.answerOta(ACK);
            if (name.isEmpty()) return;
            int s = end + 1;
            int e = s;
            while (e < 3 + len && Character.isDigit(blk[e])) e++;
            fileSize = e > s ? Long.parseLong(new String(blk, s, e - s, StandardCharsets.US_ASCII)) : 0;
            fileName = name;
            received = 0;
            blocks = 0;
            expected = 1;
            device.answerOta((byte) 'C');
        } else if (expected > 0 && n == (expected & 0xFF)) {
            blocks++;
            received += len;
            expected++;
            device.answerOta(ACK);
        } else if (expected > 0 && n == ((expected - 1) & 0xFF)) {
            device.answerOta(ACK);
        } else {
            device.answerOta(NAK);
        }
    }
}
