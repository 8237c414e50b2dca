/*
 * Wraps a payload with a sequence number and optional device fields that default to zero or null.
 */
package com.zenlerel.common.model.bean

class BlePhyBean<T>(val seq: Int, val macCtrl: Int = 0, val emsVersion: String? = null, val devType: Int = 0, val deviceName: String? = null, val data: T)
