/*
 * Callbacks through which YModemManager hands out frames to write and reports progress, success
 * and failure of one transfer.
 */
package com.abcfit.libemsupdate;

/**
 * 固件升级（YModem）回调，均在主线程调用
 */
public interface YModemListener {

    /** 一个待写给设备的数据包（已封装为 D5 C8 帧，动作码 0x0A） */
    void onDataReady(byte[] data);

    /** 已确认的字节数 / 文件总字节数；total 为 -1 表示总数未知 */
    void onProgress(int currentSent, int total);

    void onSuccess();

    void onFailed(String reason);
}
