/*
 * Turns an update-check response into an UpdateEntity through Gson, and returns null for a null or
 * empty body.
 */
package com.zenlerel.common.utils.updatefun

import android.text.TextUtils
import com.google.gson.Gson
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser

class AppUpdateParser : AbstractUpdateParser() {
    override fun parseJson(json: String?): UpdateEntity? {
        return if (TextUtils.isEmpty(json)) {
            null
        } else Gson().fromJson(json, UpdateEntity::class.java)
    }
}
