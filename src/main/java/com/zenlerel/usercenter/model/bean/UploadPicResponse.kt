/*
 * Upload reply fields; every property has a default, so values that are absent become 0 or null.
 */
package com.zenlerel.usercenter.model.bean

data class UploadPicResponse(
    val rn: Int = 0,
    val oss: String? = null,
    val name: String? = null,
    val path: String? = null,
    val size: Long = 0,
)
