package com.clj.fastble.callback;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * Stand-in for the FastBle fork's scan callback. onScanStarted gets the start result and a code:
 * 0 started, 1 a scan is already running, 4 Bluetooth is off (the app then asks to enable it).
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success, int code);

    public abstract void onScanning(BluetoothDevice bleDevice);

    public abstract void onScanFinished(List<BluetoothDevice> scanResultList);
}
