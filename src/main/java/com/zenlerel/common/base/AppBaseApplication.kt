/*
 * Open BaseApp subclass that only calls super.onCreate(), which satisfies the BaseApp check made
 * by the base activities.
 */
package com.zenlerel.common.base

import com.zenlerel.mvvmcore.base.BaseApp

open class AppBaseApplication : BaseApp() {
    override fun onCreate() {
        super.onCreate()
    }
}
