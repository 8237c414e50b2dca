/*
 * Keeps an in-memory, insertion-ordered list of Activity instances that callers push and pop.
 */
package com.zenlerel.ktx.core.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * 记录已创建、尚未销毁的 Activity
 */
object KtxManager {
    private val activities = LinkedList<Activity>()

    fun pushActivity(activity: Activity) {
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        // LinkedList.remove drops only the first equal entry; popping an activity that was never
        // pushed changes nothing.
        activities.remove(activity)
    }
}
