/*
 * Byte offsets inside the 43-byte payload built by getCommonByteArray. Each constant equals the
 * position that method writes. tid and ttm take two bytes each (0..1 and 4..5), stm takes 6..7,
 * and channel data begins at 13.
 */
package com.zenlerel.mofitapp.utils

/**
 * @ProjectName: ZenlerelApp
 */
class MacPayLoadIndex {
    companion object {
        /**
         * 运动任务数量
         */
        const val tid=0

        /**
         * 运动能量档位数量
         */
        const val pow=2

        /**
         * 运动波形模式
         */
        const val wfm=3

        /**
         * 总训练时长
         */
        const val ttm=4

        /**
         * 通道刺激时间
         */
        const val stm=6

        /**
         * 脉冲间隔
         */
        const val intr=8

        /**
         * 脉冲暂停
         */
        const val pas=9

        /**
         * 脉冲增量
         */
        const val incr=10

        /**
         * 脉冲宽度
         */
        const val wdth=11

        /**
         * 脉冲运动频率
         */
        const val freq=12
    }
}
