/*
 * Mutable holder for num, freq, ttm and an optional EmsMceBean, made Parcelable so Android
 * components can pass it between them. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package com.zenlerel.common.model.bean

import android.os.Parcel
import android.os.Parcelable

class EmsComplexMcesBean() : Parcelable {
    var num = 0
    var freq = 0
    var ttm: Long = 0
    var mce: EmsMceBean? = null


    constructor(parcel: Parcel) : this() {
        num = parcel.readInt()
        freq = parcel.readInt()
        ttm = parcel.readLong()
        // A zero flag byte means mce was null when it was written, so it stays null here.
        if (parcel.readByte().toInt() != 0) {
            mce = parcel.readParcelable(EmsMceBean::class.java.classLoader)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
        parcel.writeInt(freq)
        parcel.writeLong(ttm)
        // The flag byte comes before mce so the reader knows whether to read it. Reordering any
        // write breaks the constructor.
        if (mce != null) {
            parcel.writeByte(1)
            parcel.writeParcelable(mce, flags)
        } else {
            parcel.writeByte(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EmsComplexMcesBean(num=$num, freq=$freq, ttm=$ttm, mce=$mce)"
    }


    /**
     * Android looks up the CREATOR name to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<EmsComplexMcesBean> {
        override fun createFromParcel(parcel: Parcel): EmsComplexMcesBean {
            return EmsComplexMcesBean(parcel)
        }

        override fun newArray(size: Int): Array<EmsComplexMcesBean?> {
            return arrayOfNulls(size)
        }
    }
}
