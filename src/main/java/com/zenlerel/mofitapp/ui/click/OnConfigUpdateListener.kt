/*
 * Callback contract for pushing an updated pulse configuration, or the selected duration and
 * interval indexes.
 */
package com.zenlerel.mofitapp.ui.click

import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean

/**
 *  配置更新回调接口
 */
interface OnConfigUpdateListener {
    fun updatePulseConfig(configBean: EmsConfigBean)

    fun updatePulseTime(durationIndex: Int, intervalIndex: Int)
}
