package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Stand-in for the FastBle fork's notify callback; delivered on the main looper. */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
