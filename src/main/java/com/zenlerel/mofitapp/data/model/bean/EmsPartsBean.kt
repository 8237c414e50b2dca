/*
 * Describes one selectable stimulation part. Each part has a fixed index, an mce value, a strength
 * ceiling and a label, plus selection and strength state that can change. The companion builds the
 * part list for a given type code. getParts creates new instances on every call, so state changed
 * in one list never appears in another. The Parcelable pair writes and reads all seven values in
 * one fixed order, so both sides must change together.
 */
package com.zenlerel.mofitapp.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class EmsPartsBean constructor(
    val mceIndex: Int,
    val mce: Int,
    val maxStrength: Int,
    val name: String?
): Parcelable {
    /**
     * These three values are per-session state and are not constructor arguments. Parts start
     * selected with strength 0, and the secondary constructor restores them after the primary one
     * runs.
     */
    var checked = true
    var strength = 0
    var lastStrength = 0

    /**
     * Reads the four constructor values first, then strength, lastStrength and checked, matching
     * writeToParcel. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
        strength = parcel.readInt()
        lastStrength = parcel.readInt()
        checked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mceIndex)
        parcel.writeInt(mce)
        parcel.writeInt(maxStrength)
        parcel.writeString(name)
        parcel.writeInt(strength)
        parcel.writeInt(lastStrength)
        parcel.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmsPartsBean> {
        override fun createFromParcel(parcel: Parcel): EmsPartsBean {
            return EmsPartsBean(parcel)
        }

        override fun newArray(size: Int): Array<EmsPartsBean?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun getParts(type: Int): List<EmsPartsBean> {
            val list = mutableListOf<EmsPartsBean>()

            // An unknown type code falls to the empty else branch and yields an empty list, not
            // null. Parts are added in display order, not mceIndex order. For type 15 the indices
            // come out as 3, 4, 2, 1, 5 to 8, 10, 9, all with mce 1.
            when (type) {
                1 -> {
                    // 腰/腹部
                    list.add(EmsPartsBean(1, 1, 80, "腰/腹部"))
                }
                31 -> {
                    // 腰部/腹部
                    list.add(EmsPartsBean(1, 2, 100, "腰部/腹部"))
                }
                32 -> {
                    // 腰腹侧
                    list.add(EmsPartsBean(1, 1, 100, "腰腹侧"))
                    // 腰腹中
                    list.add(EmsPartsBean(2, 3, 100, "腰腹中"))
                }
                33 -> {
                    // 后腰
                    list.add(EmsPartsBean(1, 3, 100, "后腰"))
                    // 前腹
                    list.add(EmsPartsBean(2, 2, 100, "前腹"))
                }
                34 -> {
                    // 臀部
                    list.add(EmsPartsBean(1, 1, 100, "臀部"))
                    // 腿部前侧
                    list.add(EmsPartsBean(2, 2, 100, "腿部前侧"))
                    // 腿部后侧
                    list.add(EmsPartsBean(3, 3, 100, "腿部后侧"))
                }
                15 -> {
                    // 手臂前侧
                    list.add(EmsPartsBean(3, 1, 100, "手臂前侧"))
                    // 手臂后侧
                    list.add(EmsPartsBean(4, 1, 100, "手臂后侧"))
                    // 胸部
                    list.add(EmsPartsBean(2, 1, 100, "胸部"))
                    // 腹部
                    list.add(EmsPartsBean(1, 1, 100, "腹部"))
                    // 上背部
                    list.add(EmsPartsBean(5, 1, 100, "上背部"))
                    // 中背部
                    list.add(EmsPartsBean(6, 1, 100, "中背部"))
                    // 腰部
                    list.add(EmsPartsBean(7, 1, 100, "腰部"))
                    // 臀部
                    list.add(EmsPartsBean(8, 1, 100, "臀部"))
                    list.add(EmsPartsBean(10, 1, 100, "腿部前侧"))
                    // 腿部后侧
                    list.add(EmsPartsBean(9, 1, 100, "腿部后侧"))
                }
                else -> {

                }
            }
            return list
        }
    }
}
