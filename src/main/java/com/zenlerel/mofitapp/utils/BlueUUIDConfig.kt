package com.zenlerel.mofitapp.utils

/**
 * @ProjectName: ZenlerelApp
 * @Description: 搜索uuid服务特征值
 */

object BlueUUIDConfig {
    /**
     * ems 硬件服务 UUID
     */
    const val UUID_SERVICE_EMS_SERVER_STR = "0000ffe0-0000-1000-8000-00805f9b34fb"

    /**
     * ems 硬件 端通信特征Characteristic UUID
     */
    const val UUID_CHARACTERISTIC_EMS_SERVER_STR = "0000ffe1-0000-1000-8000-00805f9b34fb"

}
