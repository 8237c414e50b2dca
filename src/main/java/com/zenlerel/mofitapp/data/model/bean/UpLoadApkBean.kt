/*
 * Wraps an app update record with download URLs, change log, version code, cmac128 and an isForce
 * flag defaulting to false.
 */
package com.zenlerel.mofitapp.data.model.bean

class UpLoadApkBean(
    val userApkUpdateInfo: UserApkUpdateInfoBean? = null
) {

    inner class UserApkUpdateInfoBean(
        val apkURL: String? = null,
       val changeLog: String? = null,
       val isForce: Boolean = false,
       val versionCode: String? = null,
       val cmac128: String? = null,
       val apkHttpsUrl: String? = null
    )
}
