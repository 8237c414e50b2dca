package com.clj.fastble.exception;

/** Error handed to the FastBle stand-in's callbacks: 100 timeout, 102 other (not connected, no such characteristic...). */
public class BleException {

    public static final int ERROR_CODE_TIMEOUT = 100;
    /**
     * FastBle also defines code 101 for GATT errors; this stub has no constant for it.
     */
    public static final int ERROR_CODE_OTHER = 102;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
