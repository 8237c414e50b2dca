package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;

/** One device's GATT handle in the FastBle stand-in; hands out connectors for writes. */
public class BleBluetooth {

    private final BluetoothDevice device;

    public BleBluetooth(BluetoothDevice device) {
        this.device = device;
    }

    public BleConnector newBleConnector() {
        return new BleConnector(device);
    }
}
