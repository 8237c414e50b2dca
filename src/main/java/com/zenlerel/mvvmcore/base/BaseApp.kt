/*
 * Serves as the ViewModelStoreOwner for the whole process, so screens that ask
 * getAppViewModelProvider for a class share one instance of it. The provider is built on first use
 * with the Android ViewModel factory. onCreate initialises Ktx with this application.
 */
package com.zenlerel.mvvmcore.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.zenlerel.ktx.Ktx

/**
 * Application 基类：持有应用级 ViewModelStore，供多个界面共享同一个 ViewModel
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    private val provider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override fun onCreate() {
        super.onCreate()
        Ktx.init(this)
    }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    fun getAppViewModelProvider(): ViewModelProvider = provider

    val appViewModelProvider: ViewModelProvider
        /**
         * The same provider as the function, under a separate JVM getter name so the two do not
         * clash.
         */
        @JvmName("appViewModelProviderProperty") get() = getAppViewModelProvider()
}
