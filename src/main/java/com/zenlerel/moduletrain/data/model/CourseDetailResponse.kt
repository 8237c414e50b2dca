/*
 * Holds one course's details as nested sections, steps and movements plus a flat movement list,
 * and passes them between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, with a flag byte before each of the three lists.
 * Index helpers walk sections, then steps, then movements, returning null when a level is missing.
 * Two lookups then copy video, name and pic from the flat list, matched by id, into the nested
 * movement they return.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable

data class CourseDetailResponse(
    val userTrainId: String? = null,
    val name: String? = null,
    val level: Int = 0,
    val venueId: String? = null,
    val status: Int = 0,
    val createTime: String? = null,
    val updateTime: String? = null,
    val appointment: String? = null,
    val pic: String? = null,
    val completeMovement: Int,
    val completeTime: Int,
    val totalMovement: Int,
    val courseDesc: String?,

    var isJoin: Int = 0,
    var trainId: String? = null,

    val sections: ArrayList<CourseSectionsBean>? = null,
    val movement: ArrayList<CourseMovementBean>? = null,
    val sound: ArrayList<CourseSoundBean>? = null
) : Parcelable {

    /**
     * Android rebuilds instances through the static CREATOR field, and naming the companion
     * CREATOR exposes it under that name so createFromParcel and newArray are found.
     */
    companion object CREATOR : Parcelable.Creator<CourseDetailResponse> {
        const val TAG = "CourseDetailResponse"

        override fun createFromParcel(parcel: Parcel): CourseDetailResponse {
            return CourseDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<CourseDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Must read in writeToParcel's order, since one field out of place shifts every later value.
     * Each list is preceded by a byte, and a 0 byte yields null without reading any list data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readByte() != 0.toByte()) parcel.createTypedArrayList(CourseSectionsBean.CREATOR) else null,
        if (parcel.readByte() != 0.toByte()) parcel.createTypedArrayList(CourseMovementBean.CREATOR) else null,
        if (parcel.readByte() != 0.toByte()) parcel.createTypedArrayList(CourseSoundBean.CREATOR) else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userTrainId)
        parcel.writeString(name)
        parcel.writeInt(level)
        parcel.writeString(venueId)
        parcel.writeInt(status)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeString(appointment)
        parcel.writeString(pic)
        parcel.writeInt(completeMovement)
        parcel.writeInt(completeTime)
        parcel.writeInt(totalMovement)
        parcel.writeString(courseDesc)
        parcel.writeInt(isJoin)
        parcel.writeString(trainId)
        // An empty list is written like a missing one, so a list of size 0 comes back from the
        // Parcel as null rather than empty.
        if (sections == null || sections!!.isEmpty()) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeTypedList(sections)
        }

        if (movement == null || movement!!.isEmpty()) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeTypedList(movement)
        }

        if (sound == null || sound!!.isEmpty()) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeTypedList(sound)
        }
    }


    /**
     * Finds the movement at the three indices, then overwrites its video, name and pic with those
     * of the flat-list movement that has the same id. The returned bean is the one stored in the
     * step, so the change persists inside this object. Returns null if any level is missing.
     */
    fun getSectionsMovementCopy(sectionsIndex: Int, stepsIndex: Int, movementIndex: Int): CourseMovementBean? {
        val sectionsBean = getSectionByIndex(sectionsIndex)
        var stepsBean: CourseStepsBean? = null
        var courseMovementBean: CourseMovementBean? = null

        if (sectionsBean != null) {
            stepsBean = sectionsBean.getStepByIndex(stepsIndex)
        }

        if (stepsBean != null) {
            courseMovementBean = stepsBean.getMovementByIndex(movementIndex)
        }

        if (courseMovementBean != null) {
            val tempBean = getMovementById(courseMovementBean.id)
            if (tempBean != null) {
                courseMovementBean.video = tempBean.video
                courseMovementBean.name = tempBean.name
                courseMovementBean.pic = tempBean.pic
            }
        }

        return courseMovementBean
    }

    /**
     * Same index walk as getSectionsMovementCopy, but returns the stored movement unchanged,
     * without the flat-list fields.
     */
    fun getSectionsMovement(sectionsIndex: Int, stepsIndex: Int, movementIndex: Int): CourseMovementBean? {

        val sectionsBean = getSectionByIndex(sectionsIndex)
        var stepsBean: CourseStepsBean? = null
        var courseMovementBean: CourseMovementBean? = null

        if (sectionsBean != null) {
            stepsBean = sectionsBean.getStepByIndex(stepsIndex)
        }

        if (stepsBean != null) {
            courseMovementBean = stepsBean.getMovementByIndex(movementIndex)
        }

        return courseMovementBean

    }

    private fun getSectionByIndex(index: Int): CourseSectionsBean? {
        // Only an index below the list size is served, so with 3 sections, index 3 gives null.
        if (sections != null && sections!!.size > index) {
            return sections!![index]
        }
        return null
    }

    fun getStepsByIndex(sectionsIndex: Int): List<CourseStepsBean>? {
        val sectionsBean = getSectionByIndex(sectionsIndex)
        if (sectionsBean != null) {
            return sectionsBean.steps
        }
        return null
    }

    fun getStepsMovements(sectionsIndex: Int, stepsIndex: Int): List<CourseMovementBean>? {
        val sectionsBean = getSectionByIndex(sectionsIndex)
        var stepsBean: CourseStepsBean? = null
        if (sectionsBean != null) {
            stepsBean = sectionsBean.getStepByIndex(stepsIndex)
        }
        if (stepsBean != null) {
            return stepsBean.movement
        }
        return null
    }

    /**
     * Linear scan of the flat list: the first movement with an equal id wins, and null comes back
     * when the list is null or nothing matches.
     */
    fun getMovementById(movementId: String): CourseMovementBean? {
        var courseMovementBean: CourseMovementBean? = null

        if (movement != null) {
            for (tempBean in movement!!) {
                if (movementId == tempBean.id) {
                    courseMovementBean = tempBean
                    break
                }
            }
        }

        return courseMovementBean
    }

    // steps
    fun getAssoc(sectionsIndex: Int, stepIndex: Int): CourseAssocBean? {
        val sectionsBean = getSectionByIndex(sectionsIndex)
        var stepsBean: CourseStepsBean? = null
        if (sectionsBean != null) {
            stepsBean = sectionsBean.getStepByIndex(stepIndex)
        }
        if (stepsBean != null) {
            return stepsBean.assoc
        }
        return null
    }

    // Finds the movement after the given position, moving on to later steps and sections
    fun getNextMovement(
        sectionsIndex: Int,
        stepsIndex: Int,
        movementIndex: Int
    ): CourseMovementBean? {
        if (sections == null || sections!!.isEmpty()) {
            return null
        }

        var nextMovement: CourseMovementBean? = null

        var nextSectionIndex = sectionsIndex
        var nextStepIndex = stepsIndex
        // Starts one past the current movement in the same step, so (0,0,1) tries movement 2 of
        // step 0 first.
        var nextMovementIndex = movementIndex + 1

        try {
            for (sectionsIndex in nextSectionIndex until sections!!.size) {

                // Once the walk enters a later section, it restarts at that section's first step
                // and movement.
                if (sectionsIndex > nextSectionIndex) {
                    nextStepIndex = 0
                    nextMovementIndex = 0
                }

                val stepsList = sections!![sectionsIndex].steps

                if (stepsList != null && stepsList.isNotEmpty()) {

                    for (stepsIndex in nextStepIndex until stepsList.size) {

                        // Moving to a later step within a section restarts at movement 0, so if
                        // step 0 has 2 movements, (0,0,1) falls through to (0,1,0).
                        if (stepsIndex > nextStepIndex) {
                            nextMovementIndex = 0
                        }

                        val movementList = stepsList[stepsIndex].movement
                        if (movementList != null && movementList.isNotEmpty()) {
                            // An index past the end leaves nextMovement null, so the loop goes on
                            // to the next step; empty or null lists are skipped the same way.
                            if (nextMovementIndex < movementList.size) {
                                nextMovement = movementList[nextMovementIndex]
                            }

                            if (nextMovement != null) {
                                break
                            }
                        }

                    }

                    // The inner break only leaves the steps loop, and this one stops the section
                    // loop too. If no later movement exists, nextMovement stays null.
                    if (nextMovement != null) {
                        break
                    }
                }

            }


            // Merges video, name and pic from the flat list into the stored bean, as
            // getSectionsMovementCopy does.
            if (nextMovement != null) {
                val tempBean = getMovementById(nextMovement.id)
                if (tempBean != null) {
                    nextMovement.video = tempBean.video
                    nextMovement.name = tempBean.name
                    nextMovement.pic = tempBean.pic
                }
            }


        } catch (ex: Exception) {
            // Any exception during the walk or merge is printed and turns into a null result.
            ex.printStackTrace()
            return null
        }
        return nextMovement
    }
}
