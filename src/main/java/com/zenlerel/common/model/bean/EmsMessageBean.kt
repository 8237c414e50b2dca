/*
 * Pairs an Int mac with a byte array and holds no logic.
 */
package com.zenlerel.common.model.bean

class EmsMessageBean(val mac: Int,val byteArray: ByteArray)
