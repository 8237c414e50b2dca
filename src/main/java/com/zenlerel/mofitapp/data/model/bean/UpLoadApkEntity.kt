/*
 * Mutable holder for app update details plus fileLocalPath; isIsForce is a val fixed at false.
 */
package com.zenlerel.mofitapp.data.model.bean

class UpLoadApkEntity {
    var apkURL: String? = null
    var versionCode: String? = null
    var cmac128: String? = null
    var changeLog: String? = null
    val isIsForce:Boolean = false
    var fileLocalPath: String? = null
}
