/*
 * Mutable timing state for one training stage, updated in place by the two reset methods.
 */
package com.zenlerel.mofitapp.data.model.bean

data class CompexStageInfo(
    var stage: Int,
    var repeats: Int,
    var msec: Long,
    var minor: Int
) {

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it,
     * and neither reset method changes it.
     */
    var finalMills = 0L

    fun resetLoop(repeats: Int, msec: Long, minor: Int, stage: Int = 1) {
        this.repeats = repeats
        this.msec = msec
        this.minor = minor
        this.stage = stage
    }

    fun resetStage(stage: Int, msec: Long) {
        this.stage = stage
        this.msec = msec
    }

}
