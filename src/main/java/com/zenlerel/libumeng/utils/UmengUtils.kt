/*
 * Passes fixed app key and channel strings to UMConfigure.init as a phone device; the Context is
 * given on each call and nothing is stored here.
 */
package com.zenlerel.libumeng.utils

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟初始化（用户同意隐私协议后调用；preInit 由 Application 完成）
 */
object UmengUtils {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val CHANNEL = "ABCFIT"

    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
