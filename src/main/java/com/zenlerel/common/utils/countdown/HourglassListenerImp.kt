/*
 * Gives both listener callbacks empty bodies, so subclasses override only the ones they need.
 */
package com.zenlerel.common.utils.countdown

abstract class HourglassListenerImp : HourglassListener {

    override fun onTimerTick(timeRemaining: Long) {}

    override fun onTimerFinish() {}

}
