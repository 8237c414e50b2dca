package com.zenlerel.ktx

import android.app.Application

/**
 * 全局获取applicationContext
 */
val appContext: Application by lazy { Ktx.app }
