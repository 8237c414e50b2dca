/*
 * Wraps a single nullable id so it can be passed in a Parcel: the parcel constructor reads back
 * the one string that writeToParcel writes, and CREATOR exposes that constructor to Android.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable

data class CoursePrivateLessBean(
        val id:String?//{'id':item.trainId}
): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoursePrivateLessBean> {
        override fun createFromParcel(parcel: Parcel): CoursePrivateLessBean {
            return CoursePrivateLessBean(parcel)
        }

        override fun newArray(size: Int): Array<CoursePrivateLessBean?> {
            return arrayOfNulls(size)
        }
    }
}
