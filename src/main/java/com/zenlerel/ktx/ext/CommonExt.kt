/*
 * Small Context and Any extensions for toasts, logging, debounced clicks and the app's version
 * name and code; each Any overload only forwards to its Context form.
 */
package com.zenlerel.ktx.ext

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast

fun Context.toast(content: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, content, duration).show()
}

fun Any.toast(context: Context, content: String, duration: Int = Toast.LENGTH_SHORT) {
    context.toast(content, duration)
}

/**
 * The tag defaults to the receiver's simple class name, and a null message is logged as an empty
 * string.
 */
fun Any.logd(content: String?, tag: String = javaClass.simpleName) {
    Log.d(tag, content ?: "")
}

fun Any.logi(content: String?, tag: String = javaClass.simpleName) {
    Log.i(tag, content ?: "")
}

fun Any.loge(content: String?, tag: String = javaClass.simpleName) {
    Log.e(tag, content ?: "")
}

fun String.logd(tag: String = "Ktx") {
    Log.d(tag, this)
}

fun String.loge(tag: String = "Ktx") {
    Log.e(tag, this)
}

/**
 * 防连点：interval 毫秒内只响应第一次点击
 */
fun <T : View> T.clickN(interval: Long = 500, action: (T) -> Unit) {
    // last lives in this closure, one per clickN call. With interval 500, clicks at 1000, 1300 and
    // 1500 ms run, are skipped, then run, because 1500 - 1000 reaches the interval.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The last == 0L test lets the first click through even while elapsedRealtime is still
        // below interval, as it is shortly after boot.
        if (last == 0L || now - last >= interval) {
            last = now
            action(this)
        }
    }
}

/**
 * Looks up the app's own package with no extra flags; both version readers go through it.
 */
private fun Context.packageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

fun Context.getVersionName(): String = packageInfo().versionName ?: ""

fun Any.getVersionName(context: Context): String = context.getVersionName()

@Suppress("DEPRECATION")
fun Context.getVersionCode(): Long = packageInfo().let {
    // longVersionCode only exists from API 28 (P); older devices fall back to the int versionCode
    // widened to Long.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.longVersionCode else it.versionCode.toLong()
}

fun Any.getVersionCode(context: Context): Long = context.getVersionCode()
