/*
 * Holds the Application in app and, in init, registers a KtxLifeCycleCallBack for all activity
 * lifecycle events; reading app before init throws UninitializedPropertyAccessException.
 */
package com.zenlerel.ktx

import android.app.Application
import com.zenlerel.ktx.core.lifecycle.KtxLifeCycleCallBack

/**
 * 持有 Application（appContext 的来源），在 Application.onCreate 时由 BaseApp 设置
 */
object Ktx {
    lateinit var app: Application

    fun init(application: Application) {
        app = application
        application.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
    }
}
