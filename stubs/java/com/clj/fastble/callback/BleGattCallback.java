/*
 * Abstract callbacks reporting a connection's start, failure, success and disconnection, each with
 * its device.
 */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.clj.fastble.exception.BleException;

/** Stand-in for the FastBle fork's connection callback; delivered on the main looper. */
public abstract class BleGattCallback {

    public abstract void onStartConnect(BluetoothDevice bleDevice);

    public abstract void onConnectFail(BluetoothDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BluetoothDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BluetoothDevice device,
                                        BluetoothGatt gatt, int status);
}
