package com.clj.fastble.data;

/** Scanner state of the FastBle stand-in. */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
