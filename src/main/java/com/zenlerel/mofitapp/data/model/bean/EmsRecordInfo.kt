/*
 * Session entity whose segments come from the recordInfo backlink, with helpers that sum run time,
 * find the last segment and find the highest strength across them.
 */
package com.zenlerel.mofitapp.data.model.bean

import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * One training session on a device: when it started, where it stood when the app lost the device
 * (offlineTime, stage, repeats, minor, stageMills) and its segments. The model gives the entity no
 * flags, so ObjectBox builds it through the constructor of all properties in model order.
 */
@Entity
class EmsRecordInfo(
    @Id
    var id: Long = 0,
    var deviceEUI: String? = null,
    var deviceVer: String? = null,
    var trainingProgram: Int = 0,
    /** seconds */
    var startTimeUnix: Long = 0,
    var stageMills: Long = 0,
    var endTimes: Long = 0,
    var offlineTime: Long = 0,
    var stage: Int = 1,
    var repeats: Int = 1,
    var minor: Int = 1
) {
    @JvmField
    @Backlink(to = "recordInfo")
    var records: ToMany<EmsRecordBean> = ToMany(this, EmsRecordInfo_.records)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Last in the ToMany's order, or null when the session has no segments.
     */
    val finalRecord: EmsRecordBean?
        get() = records.lastOrNull()

    /**
     * Skips the -1 of a running segment and any zero lengths; for example, 30, 45.5 and -1 give
     * 75.5.
     */
    val totalMinorRunTimes: Float
        get() = records.filter { it.minorRunTimes > 0 }.sumOf { it.minorRunTimes.toDouble() }.toFloat()

    /**
     * Highest of the ten muscle values over all segments; 0 when there are none.
     */
    fun getMaxStrength(): Int = records.maxOfOrNull {
        listOf(it.muscle1, it.muscle2, it.muscle3, it.muscle4, it.muscle5,
            it.muscle6, it.muscle7, it.muscle8, it.muscle9, it.muscle10).max()
    } ?: 0

    /**
     * records.size loads the relation if it is not yet loaded.
     */
    override fun toString(): String =
        "EmsRecordInfo(id=$id, deviceEUI=$deviceEUI, trainingProgram=$trainingProgram, startTimeUnix=$startTimeUnix, records=${records.size})"
}
