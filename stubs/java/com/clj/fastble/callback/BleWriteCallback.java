package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/** Stand-in for the FastBle fork's write callback (success carries no arguments in the fork). */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess();

    public abstract void onWriteFailure(BleException exception);
}
