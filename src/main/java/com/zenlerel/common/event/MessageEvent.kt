/*
 * Pairs an event type code with an optional payload of any type.
 */
package com.zenlerel.common.event

data class MessageEvent(
    val type: Int,
    val msg: Any? = null
)
