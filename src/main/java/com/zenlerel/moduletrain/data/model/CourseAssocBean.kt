/*
 * Carries a course association record of ids, names and integer settings, with Parcelable
 * implemented by hand so it can be passed in a Bundle or Intent.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable

data class CourseAssocBean(
    val id: String? = null,
    val name: String? = null,
    val execType: Int = 0,
    val executions: Int = 0,
    val group: Int = 0,
    val mvRest: Int = 0,
    val groupRest: Int = 0,
    val phase: Int = 0,
    val load: Int = 0,
    val part: Int = 0,
    val instrument: Int = 0
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * property on only one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(execType)
        parcel.writeInt(executions)
        parcel.writeInt(group)
        parcel.writeInt(mvRest)
        parcel.writeInt(groupRest)
        parcel.writeInt(phase)
        parcel.writeInt(load)
        parcel.writeInt(part)
        parcel.writeInt(instrument)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so the Android framework can find it when unparceling. newArray
     * returns null-filled arrays for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<CourseAssocBean> {
        override fun createFromParcel(parcel: Parcel): CourseAssocBean {
            return CourseAssocBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseAssocBean?> {
            return arrayOfNulls(size)
        }
    }

}
