/*
 * Holds one course step, with its name, order, associated data and lists of movements and narrator
 * scripts, and flattens it into an Android Parcel. The parcel constructor must read fields in the
 * same order that writeToParcel writes them. Each list is preceded by a one-byte flag that tells
 * whether the list follows.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * train.content.steps.[x]
 * */
data class CourseStepsBean(
        /* 步骤的名称 */
        val name: String?,
        /* 步骤的顺序 */
        val seq:Int = 0,
        val assoc: CourseAssocBean? = null,
        /**
         * 动作列表
         */
        val movement: ArrayList<CourseMovementBean>? = null,
        /**
         * 脚本列表
         */
        val narrator: ArrayList<CourseNarratorBean>? = null
):Parcelable {
    /**
     * A flag of 0 yields null, so a list that was empty when written comes back as null rather
     * than as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(CourseAssocBean::class.java.classLoader),
        if (parcel.readByte() != 0.toByte()) parcel.createTypedArrayList(CourseMovementBean.CREATOR) else null,
        if (parcel.readByte() != 0.toByte()) parcel.createTypedArrayList(CourseNarratorBean.CREATOR) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(seq)
        parcel.writeParcelable(assoc, flags)
        // Null and empty lists both write flag 0 and no list body, so a movement list of size 0 is
        // read back as null.
        if (movement != null && movement.isNotEmpty()) {
            parcel.writeByte(1)
            parcel.writeTypedList(movement)
        } else {
            parcel.writeByte(0)
        }
        if (narrator != null && narrator.isNotEmpty()) {
            parcel.writeByte(1)
            parcel.writeTypedList(narrator)
        } else {
            parcel.writeByte(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseStepsBean> {
        override fun createFromParcel(parcel: Parcel): CourseStepsBean {
            return CourseStepsBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseStepsBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns null when the list is null or the index is at or past its size, so index 3 on a
     * three-item list gives null.
     */
    fun getMovementByIndex(movementIndex: Int): CourseMovementBean?{
        if (movement == null || movement.size <= movementIndex) return null
        return movement[movementIndex]
    }
}
