/*
 * Read-only device entry: title, subtitle, product type and drawable.
 */
package com.zenlerel.mofitapp.data.model.bean

data class EmsDeviceBean(
    val title: String?,
    val subTitle: String?,
    val productType: Int,
    val drawable: Int
)
