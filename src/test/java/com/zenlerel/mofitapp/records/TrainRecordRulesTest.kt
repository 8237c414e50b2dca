/*
 * Calls TrainRecordUtils' completion functions directly on in-memory EmsRecordInfo objects and
 * checks the strength and seconds of the segments they append. Presets are lists of
 * EmsPreConfigBean stages, each with an up phase and an optional down phase repeated loopNum
 * times.
 */
package com.zenlerel.mofitapp.records

import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsRecordBean
import com.zenlerel.mofitapp.data.model.bean.EmsRecordInfo
import com.zenlerel.mofitapp.utils.TrainRecordUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How TrainRecordUtils completes a session the app lost sight of (in memory, no store). */
@RunWith(RobolectricTestRunner::class)
class TrainRecordRulesTest {
    /**
     * upTime and downTime are in seconds, and upStrength and downStrength become the segment's
     * muscle1; a stage makes one pass unless loops says otherwise.
     */
    private fun stage(stage: Int, up: Int, upStrength: Int, down: Int = 0, downStrength: Int = 0, loops: Int = 1) =
        EmsPreConfigBean().apply {
            this.stage = stage; upTime = up; this.upStrength = upStrength; downTime = down; this.downStrength = downStrength; loopNum = loops
        }

    /**
     * Pairs each segment's strength with its run time in seconds.
     */
    private fun EmsRecordInfo.segments() = records.map { it.muscle1 to it.minorRunTimes }

    @Test
    fun presetSessionsAreCompletedStageByStageAndRepeatByRepeat() {
        val loop = stage(2, 5, 8, 10, 4, loops = 3)
        val preset = EmsPreConfigResponse().apply { configList.addAll(listOf(stage(1, 10, 5), loop, stage(3, 30, 7))) }

        // lost 3 s into the down phase of repeat 2, now 5 s into stage 3: the rest of that down
        // phase, all of repeat 3, then what stage 3 has run
        val lost = EmsRecordInfo(stage = 2, repeats = 2, minor = 2, stageMills = 3000)
        TrainRecordUtils.computeNormal(lost, preset, 3, 5000, 1, 1, 0)
        // 7 s left of the 10 s down phase at 4, repeat 3's 5 s up at 8 and 10 s down at 4, then 5
        // s of stage 3 at 7.
        assertEquals(listOf(4 to 7f, 8 to 5f, 4 to 10f, 7 to 5f), lost.segments())

        // a loop lost 2 s into the up phase of repeat 1, now 4 s into the down phase of repeat 2
        val looping = EmsRecordInfo(stage = 1, repeats = 1, minor = 1, stageMills = 2000)
        TrainRecordUtils.computeLoopRecords(preset, loop, looping, 2, 2, 4000, 0)
        // 2 s into the 5 s up phase at 8 leaves 3 s; then the full 10 s down, repeat 2's 5 s up
        // and 4 s of its down.
        assertEquals(listOf(8 to 3f, 4 to 10f, 8 to 5f, 4 to 4f), looping.segments())
    }

    @Test
    fun aFreeRunTimeClosesTheOpenSegmentOrIsAddedAfterAClosedOne() {
        val free = EmsRecordInfo().apply { records.add(EmsRecordBean(muscle1 = 6)) } // open: -1
        // The first call fills the open segment's run time with 3 s. The second finds no open
        // segment and appends a new one at the same strength.
        TrainRecordUtils.computeFreeRecords(free, 0, 3f, isUpdate = true)
        TrainRecordUtils.computeFreeRecords(free, 0, 2f, isUpdate = true)
        assertEquals(listOf(6 to 3f, 6 to 2f), free.segments())
    }
}
