package com.abcfit.libemsupdate;

/**
 * Events of a YModem firmware transfer to an EMS device (declaration only; the transfer itself
 * belongs to the OTA work).
 */
public interface YModemListener {
    /** A block is ready to be written to the device. */
    void onDataReady(byte[] data);

    /** Bytes sent so far of total; total -1 while the size is not known. */
    void onProgress(int currentSent, int total);

    void onSuccess();

    void onFailed(String reason);
}
