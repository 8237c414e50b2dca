/*
 * Typed read and write of SharedPreferences. The type comes from the runtime class of the default
 * or of the value, only Int, Long, Float, Boolean and String are accepted, and both open the named
 * file in MODE_PRIVATE, which is the package name unless another name is given.
 */
package com.zenlerel.ktx.ext.sharedpreferences

import android.content.Context

/**
 * 按默认值的类型读取 SharedPreferences（Int、Long、Float、Boolean、String），文件名默认为包名
 */
@Suppress("UNCHECKED_CAST")
fun <T> Context.getSpValue(key: String, default: T, name: String = packageName): T {
    val sp = getSharedPreferences(name, Context.MODE_PRIVATE)
    // A default of 0L reads with getLong and a default of "" with getString. A null default
    // matches no branch and throws, and a key stored under another type makes the
    // SharedPreferences getter throw ClassCastException.
    return when (default) {
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is String -> sp.getString(key, default)
        else -> throw IllegalArgumentException("unsupported type for key $key")
    } as T
}

fun <T> Context.putSpValue(key: String, value: T, name: String = packageName) {
    val editor = getSharedPreferences(name, Context.MODE_PRIVATE).edit()
    // A null or unsupported value throws before apply, so nothing is written.
    when (value) {
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is String -> editor.putString(key, value)
        else -> throw IllegalArgumentException("unsupported type for key $key")
    }
    // apply updates the in-memory values at once and writes to disk in the background, so a
    // following getSpValue already sees the new value.
    editor.apply()
}

fun <T> Any.getSpValue(context: Context, key: String, default: T, name: String = context.packageName): T =
    context.getSpValue(key, default, name)

fun <T> Any.putSpValue(context: Context, key: String, value: T, name: String = context.packageName) =
    context.putSpValue(key, value, name)
