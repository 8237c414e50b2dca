/*
 * Once registered with an Application, these callbacks log each activity lifecycle step with the
 * activity's local class name through loge. They also keep KtxManager's activity record in step
 * with creation and destruction. An activity is pushed when it is created, and popped when it is
 * destroyed after its destroy message is logged. The other callbacks only log.
 */
package com.zenlerel.ktx.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.zenlerel.ktx.ext.loge

class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {

    // 每次被创建时记录该Activity
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxManager.pushActivity(activity)
        loge("onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        loge("onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        loge("onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        loge("onActivityPaused : ${activity.localClassName}")
    }

    // 每次Activity被销毁时弹出栈中记录的Activity
    override fun onActivityDestroyed(activity: Activity) {
        loge("onActivityDestroyed : ${activity.localClassName}")
        // This pairs with the push in onActivityCreated for the same activity instance.
        KtxManager.popActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        loge("onActivityStopped : ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        loge("onActivitySaveInstanceState : ${activity.localClassName}")
    }
}
