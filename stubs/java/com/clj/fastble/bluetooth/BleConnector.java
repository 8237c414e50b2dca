package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;

/** Writes to one characteristic of a connected device (FastBle stand-in). */
public class BleConnector {

    private final BluetoothDevice device;
    private String uuidService;
    private String uuidWrite;

    BleConnector(BluetoothDevice device) {
        this.device = device;
    }

    public BleConnector withUUIDString(String serviceUUID, String characteristicUUID) {
        uuidService = serviceUUID;
        uuidWrite = characteristicUUID;
        return this;
    }

    public void writeCharacteristic(byte[] data, BleWriteCallback callback, String uuidWrite) {
        // The uuidWrite argument is ignored here; FastBle uses it as the key under which the write
        // callback is kept.
        BleManager.getInstance().write(device, uuidService, this.uuidWrite, data, callback);
    }
}
