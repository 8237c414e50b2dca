/*
 * Receiver-free logd that callers can reach by its full package name; tag is required and a null
 * message logs as empty.
 */
package com.zenlerel.ktx.ext

import android.util.Log

/**
 * 可带包名直接调用的日志函数（com.zenlerel.ktx.ext.logd(...)）
 */
fun logd(content: String?, tag: String) {
    Log.d(tag, content ?: "")
}
