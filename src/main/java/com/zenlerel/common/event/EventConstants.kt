package com.zenlerel.common.event

/**
 * Event type constants.
 */
object EventConstants {
    /**
     * Used as MessageEvent.type; each event type needs its own distinct value.
     */
    const val EVENT_TOKEN_OVERDUE = 1
}
