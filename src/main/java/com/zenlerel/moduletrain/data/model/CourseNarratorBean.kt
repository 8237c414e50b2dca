/*
 * Holds one narration audio entry of a course section and lets it travel between Android
 * components as a Parcelable. The parcel constructor rebuilds an instance by reading the fields in
 * exactly the order that writeToParcel writes them. The CREATOR companion hands that constructor
 * to the framework, and CourseSectionsBean also uses it to rebuild its narrator list.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 配音资源
 */
data class CourseNarratorBean(
        val seq: Int = 0,
        val resource: String? = null,
        val pointValue: Float = 0f,
        val time: Int = 0,
        val track: Int = 0,//1指导大模块音轨 2反馈大模块音轨
        val id: String? = null,
        val name: String? = null
) : Parcelable {
    /**
     * The reads must mirror writeToParcel: Int, String, Float, Int, Int, String, String.
     * Reordering or retyping one side only would shift every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seq)
        parcel.writeString(resource)
        parcel.writeFloat(pointValue)
        parcel.writeInt(time)
        parcel.writeInt(track)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseNarratorBean> {
        override fun createFromParcel(parcel: Parcel): CourseNarratorBean {
            return CourseNarratorBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseNarratorBean?> {
            return arrayOfNulls(size)
        }
    }
}
