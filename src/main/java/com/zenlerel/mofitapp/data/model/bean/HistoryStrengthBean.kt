/*
 * Saves the last-used strength of each channel as an ObjectBox row whose id combines a device or
 * product type with a channel index. The id is assignable, so saving the same type and channel
 * again overwrites the earlier row rather than adding one. The two save methods differ only in the
 * field that supplies the channel index: mceIndex or mce. The class is also Parcelable, writing
 * and reading id and then strength in that order.
 */
package com.zenlerel.mofitapp.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenlerel.mofitapp.db.ObjectBox
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class HistoryStrengthBean(
    @Id(assignable = true)
    var id: Long = 0,
    val strength:Int = 0
):Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them: the Long id first, then the Int
     * strength.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt()) {
    }

    /**
     * 这里是 将一个类中的数据 写入到parcel中
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(strength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryStrengthBean> {
        override fun createFromParcel(parcel: Parcel): HistoryStrengthBean {
            return HistoryStrengthBean(parcel)
        }

        override fun newArray(size: Int): Array<HistoryStrengthBean?> {
            return arrayOfNulls(size)
        }

        /**
         * 从设备保存强度信息
         */
        @JvmStatic
        fun saveHistoryStrength(parts: List<EmsPartsBean>?, devType: Int){
            parts?.apply {
                // A null or empty list returns without touching the box.
                if(isEmpty())
                    return
               val records = mutableListOf<HistoryStrengthBean>()
                forEach {
                    records.add(HistoryStrengthBean(makeId(devType.toLong(),it.mceIndex.toLong()),it.strength))
                }
                ObjectBox.boxFor(HistoryStrengthBean::class.java).run {
                    put(records)
                }
            }
        }

        /**
         * 米姆保存配置信息
         */
        @JvmStatic
        fun saveMiniHistoryStrength(parts: List<EmsPartsBean>?, productType: Int){
            parts?.apply {
                if(isEmpty())
                    return
                val records = mutableListOf<HistoryStrengthBean>()
                forEach {
                    records.add(HistoryStrengthBean(makeId(productType.toLong(),it.mce.toLong()),it.strength))
                }
                ObjectBox.boxFor(HistoryStrengthBean::class.java).run {
                    put(records)
                }
            }
        }

        private const val SHIFT = 31
        /**
         * Covers bits 31 to 62: the low 32 bits of type, shifted up by 31 places.
         */
        private const val MASK = 0xFFFFFFFFL shl SHIFT

        //type 存放在高位，mce 存放在低位
        @JvmStatic
        fun makeId(type: Long, mce: Long): Long {
            // For example, type 2 and mce 5 give 2 shl 31 = 4294967296, and OR with 5 gives
            // 4294967301; the bits of mce kept by MASK.inv() never overlap the type bits.
            val type = type shl 31 and MASK
            val mce = mce and MASK.inv()
            return type or mce
        }
    }
}
