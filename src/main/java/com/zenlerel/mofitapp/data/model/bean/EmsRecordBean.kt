/*
 * ObjectBox entity for one segment: ten muscle strengths, five pulse settings, its start in
 * seconds and milliseconds, and its length, tied to a session through recordInfo.
 */
package com.zenlerel.mofitapp.data.model.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * One segment of a training session: the strength of each part and the pulse settings from the
 * moment pointMills on, for minorRunTimes seconds (-1 while the segment is still running).
 */
@Entity
class EmsRecordBean(
    @Id
    var id: Long = 0,
    var muscle1: Int = 0,
    var muscle2: Int = 0,
    var muscle3: Int = 0,
    var muscle4: Int = 0,
    var muscle5: Int = 0,
    var muscle6: Int = 0,
    var muscle7: Int = 0,
    var muscle8: Int = 0,
    var muscle9: Int = 0,
    var muscle10: Int = 0,
    var pulseInterval: Int = 0,
    var pulsePause: Int = 0,
    var pulseIncrement: Int = 0,
    var pulseWidth: Int = 0,
    var pulseFrequency: Int = 0,
    /** start of the segment, seconds */
    var pointTimeUnix: Long = 0,
    /** start of the segment, milliseconds */
    var pointMills: Long = 0,
    /** length of the segment in seconds; -1 while it runs */
    var minorRunTimes: Float = -1f,
    var type: Int = 0
) {
    /**
     * Target session; EmsRecordInfo.records is the backlink over this relation, so setting it puts
     * this segment in that session's list.
     */
    @JvmField
    var recordInfo: ToOne<EmsRecordInfo> = ToOne(this, EmsRecordBean_.recordInfo)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
