/*
 * Hourglass subclass whose tick does nothing; only the finish matters, where the stored fields are
 * passed to the abstract callback.
 */
package com.zenlerel.moduletrain.train.inf

import com.zenlerel.common.utils.countdown.Hourglass
import com.zenlerel.moduletrain.data.model.CourseNarratorBean

/**
 * Countdown for one pre-narration clip: when its time runs out it hands its clip, its position in
 * the movement's preNarrator list and whether it is the last one to onTimerFinish.
 */
abstract class HourglassNarrator : Hourglass() {
    var playPositon = 0
    var narratorBean: CourseNarratorBean? = null
    var lastPreNarrator = false

    override fun onTimerTick(timeRemaining: Long) {
    }

    override fun onTimerFinish() {
        // narratorBean must be assigned before the countdown ends; the !! throws if it is still
        // null.
        onTimerFinish(narratorBean!!, playPositon, lastPreNarrator)
    }

    abstract fun onTimerFinish(narratorBean: CourseNarratorBean, index: Int, isLast: Boolean)
}
