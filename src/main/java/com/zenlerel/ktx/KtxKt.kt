package com.zenlerel.ktx

import android.app.Application

/**
 * 全局获取applicationContext (the current one: tests make a new Application each)
 */
val appContext: Application get() = Ktx.app
