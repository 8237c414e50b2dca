/*
 * Holds one mce entry with its str and stat values, which EmsMacPhyLoadBean.parsingMacPayload or
 * EmsPreParameterBean.parsingMces fill from raw bytes, and carries it through a Parcel.
 */
package com.zenlerel.common.model.bean

import android.os.Parcel
import android.os.Parcelable

class EmsMceBean() : Parcelable {
    var mce: Int = 0
    var str: Int = 0
    var stat: Int = 0
    override fun toString(): String = "EmsMceBean(mce=$mce,str=$str,stat=$stat)"

    /**
     * Reads mce, str, stat in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        mce = parcel.readInt()
        str = parcel.readInt()
        stat = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(mce)
        parcel.writeInt(str)
        parcel.writeInt(stat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmsMceBean> {
        override fun createFromParcel(parcel: Parcel): EmsMceBean {
            return EmsMceBean(parcel)
        }

        override fun newArray(size: Int): Array<EmsMceBean?> {
            return arrayOfNulls(size)
        }
    }
}
