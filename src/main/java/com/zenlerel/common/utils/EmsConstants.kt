/*
 * Holds the shared constants for EMS Bluetooth devices: name prefixes for recognising devices,
 * frame preamble bytes and field offsets, device type ids, service and characteristic UUIDs,
 * connection states, body part, method and control codes, and timeouts. Callers compare against
 * these values, so changing one changes every match made with it.
 */
package com.zenlerel.common.utils

object EmsConstants {

    // EMS设置蓝牙前缀
    const val EMS_NAME_PREFIX_SINGLE = "B_FF" // 单组
    /**
     * The B_FF prefix above is a leading part of all four prefixes here, so a startsWith test on
     * it also accepts these names; test the longer prefixes first when they must be told apart.
     */
    const val EMS_NAME_PREFIX_SINGLE1 = "B_FFF1"
    const val EMS_NAME_PREFIX_SINGLE1_NEW = "B_FF11"
    const val EMS_NAME_PREFIX_SINGLE2 = "B_FFF2"
    const val EMS_NAME_PREFIX_SINGLE2_NEW = "B_FF12"
    const val EMS_NAME_PREFIX_THREE = "M_F" // 3组名称一样
    const val EMS_NAME_PREFIX_BODY = "BTS_"

    /**
     * The shoe prefixes nest the same way: the nano prefix is a leading part of nano-s, and the
     * shorter body prefix of all three.
     */
    const val EMS_SHOE_NAME_PREFIX_SINGLE = "ABC BOX nano" //鞋子单组
    const val EMS_SHOE_NAME_PREFIX_THREE = "ABC BOX mini" //鞋子3组名称一样
    const val EMS_SHOE_NAME_PREFIX_BODY = "ABC BOX"
    const val EMS_SHOE_NAME_PREFIX_SINGLES = "ABC BOX nano-s" // 静电鞋
    const val EMS_POWER_LEVER = 20 //电源档位


    // EMS设备广播地址
    private const val PHY_PREAMBLE_NUM1 = 0xD5
    private const val PHY_PREAMBLE_NUM2 = 0xC8
    /**
     * toByte keeps the low eight bits, so 0xD5 (213) becomes -43 and 0xC8 (200) becomes -56 as
     * signed Bytes.
     */
    const val PHY_PREAMBLE_NUM1_BYTE = PHY_PREAMBLE_NUM1.toByte()
    const val PHY_PREAMBLE_NUM2_BYTE = PHY_PREAMBLE_NUM2.toByte()
    const val PHY_PAYLOAD_VER = "0.0.1"
    const val PHY_PAYLOAD_VER1 = 1 // 3组
    const val PHY_PAYLOAD_VER2 = 2 //单组
    const val PHY_PAYLOAD_VER3 = 3 //// 3代
    const val PHY_PAYLOAD_DEV = "12345678"
    const val INDEX_PREAMBLE_START = 0
    const val SIZE_PREAMBLE = 2
    /**
     * The preamble fills indices 0 and 1, so the length field starts at 2 and, being two bytes
     * long, ends at 3.
     */
    const val INDEX_LENGTH_START = INDEX_PREAMBLE_START + SIZE_PREAMBLE
    const val SIZE_LENGTH = 2
    const val INDEX_SEQ_START = 5

    // 设备类型
    const val EMS_BODY_ONE_CIRCULAR_TYPE = 1 // 边缘压感类型-单组仪器
    const val EMS_BODY_ONE_SQUARE_TYPE = 2 // 触控类型-单组仪器
    const val EMS_BODY_THREE_TYPE = 12 // 3组
    const val EMS_BODY_WHOLE_TYPE = 15 // 全身仪器
    const val EMS_BODY_THREE_CLASSIC = 31
    const val EMS_BODY_THREE_UPGRADE = 32
    const val EMS_BODY_THREE_YF = 33
    const val EMS_BODY_THREE_TROUSERS = 34

    // 特征码
    const val UUID_SERVICE_EMS_SERVER_STR = "0000ffe0-0000-1000-8000-00805f9b34fb"
    const val UUID_CHARACTERISTIC_EMS_SERVER_STR = "0000ffe1-0000-1000-8000-00805f9b34fb"

    // 设备连接状态
    const val CONNECTION_STATUS_CONNECT = 1
    const val CONNECTION_STATUS_DISCONNECT = 2
    const val CONNECTION_STATUS_FAIL = 3

    // 单组手持/3组部位
    const val MAC_PART_ABDOMEN = 0x01 // 腹部
    const val MAC_PART_CHEST = 0x02 // 胸部
    const val MAC_PART_FRONT_ARM = 0x03 // 前臂
    const val MAC_PART_BACK_ARM = 0x04 // 后臂
    const val MAC_PART_UPPER_BACK = 0x05 // 上背
    const val MAC_PART_MIDDLE_BACK = 0x06 // 中背
    const val MAC_PART_WAIST = 0x07 // 腰部
    const val MAC_PART_HIPS = 0x08 // 臀部
    const val MAC_PART_BACK_THIGH = 0x09 // 大腿后侧
    const val MAC_PART_FRONT_THIGH = 0x0A // 大腿前侧

    // 设备控制方式
    const val MAC_START_METHOD = 0x01
    const val MAC_PAUSE_METHOD = 0x02 // 暂停肌肉刺激
    const val MAC_CONTINUE_METHOD = 0x03 // 继续肌肉刺激
    const val MAC_SET_METHOD = 0x05 // 设置强度
    const val MAC_GET_METHOD = 0x06
    const val MAC_PUT_METHOD = 0x07
    const val MAC_ACK_METHOD = 0x08 // 响应设备请求数据包的反馈
    const val MAC_PWM_METHOD = 0x09
    const val MAC_UPDATE_METHOD = 0x0A
    const val MAC_SHUTDOWN_METHOD = 0x0B
    const val MAC_PARAMS_METHOD = 0x0C
    const val MAC_SYNC_METHOD = 0x0D
    const val MAC_STATUS_METHOD = 0x0E
    const val MAC_CONTROL_METHOD = 0x0F // 开关机/进入模式
    /**
     * Although listed last, this code fills the gap at 0x04, so the method codes take each value
     * from 0x01 to 0x0F exactly once.
     */
    const val MAC_STOP_METHOD = 0x04 // 结束肌肉刺激

    // 如果MAC_SET_METHOD
    const val COMPEX_STRENGTH_DEFAULT = 0xFF
    /**
     * These share values with the first three method codes, so the two sets cannot be told apart
     * by value alone.
     */
    const val MAC_CTRL_MODE_PAUSE = 0x01 // 暂停
    const val MAC_CTRL_MODE_RESUME = 0x02
    const val MAC_CTRL_MODE_CLEAN = 0x03

    // 超时时长(毫秒)
    const val OUT_TIME_WHOLE = 1800000L
    const val OUT_TIME = 7200000L
}
