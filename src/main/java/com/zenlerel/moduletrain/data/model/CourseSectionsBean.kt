/*
 * Models one large course section with its small step modules and narration tracks, and flattens
 * it into a Parcel. Each list is written after a one-byte presence flag, which the parcel
 * constructor reads first before rebuilding the list with the element class's CREATOR. An empty
 * list writes the same 0 flag as null, so a section with an empty steps or narrator list comes
 * back with null there.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 课程大模块  预备-指导模块-反馈-暂定
 */
class CourseSectionsBean(
        val name: String? = null,
        val seq: Int = 0,
        val steps: ArrayList<CourseStepsBean>? = null,//小模块
        val narrator: ArrayList<CourseNarratorBean>? = null//配音
) : Parcelable {
    /**
     * The order of the argument expressions is the read order: name, seq, the steps flag and list,
     * then the narrator flag and list, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),

            if (parcel.readByte().toInt() != 0) parcel.createTypedArrayList(CourseStepsBean.CREATOR) else null,
            if (parcel.readByte().toInt() != 0) parcel.createTypedArrayList(CourseNarratorBean.CREATOR) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(seq)
        // A 1 flag is followed by the list data, while a 0 flag is followed by nothing, so the
        // reader takes a list only after a nonzero byte.
        if (!steps.isNullOrEmpty()) {
            parcel.writeByte(1)
            parcel.writeTypedList(steps)
        } else {
            parcel.writeByte(0)
        }
        if (!narrator.isNullOrEmpty()) {
            parcel.writeByte(1)
            parcel.writeTypedList(narrator)
        } else {
            parcel.writeByte(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null instead of throwing when steps is null or stepIndex is not below its size. With
     * three steps, index 2 gives the third step and index 3 gives null.
     */
    fun getStepByIndex(stepIndex: Int): CourseStepsBean? {
        return if (steps != null && steps.size > stepIndex) {
            steps[stepIndex]
        } else {
            null
        }

    }

    companion object CREATOR : Parcelable.Creator<CourseSectionsBean> {
        override fun createFromParcel(parcel: Parcel): CourseSectionsBean {
            return CourseSectionsBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseSectionsBean?> {
            return arrayOfNulls(size)
        }
    }
}
