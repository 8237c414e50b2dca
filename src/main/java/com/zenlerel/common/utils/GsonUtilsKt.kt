/*
 * Exposes one shared Gson instance, created lazily under a lock.
 */
@file:JvmName("GsonUtilsKt")

package com.zenlerel.common.utils

import com.google.gson.Gson

val gson by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
    Gson()
}
