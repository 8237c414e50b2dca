/*
 * Turns a raw byte frame into a bean of scalar settings plus a list of three-byte mce entries, and
 * lets the bean travel through an Android Parcel. parsingMacPayload reads a 13-byte block at
 * offset 10 for the scalar fields and a 30-byte block at offset 23 for the entries.
 * checkHasStrength then looks across those entries. Only the eleven Int fields go through the
 * parcel, and the parcel constructor and writeToParcel must list them in the same order.
 */
package com.zenlerel.common.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.abcfit.utils.RxConvertHelper

//todo  mac 消息体 pyl char消息体
class EmsMacPhyLoadBean() : Parcelable {
    var tid: Int = 0
    /**
     * Starts at -1 rather than 0, so a bean that was never parsed or unparcelled keeps -1 here.
     */
    var pow: Int = -1
    /**
     * parsingMacPayload never sets seq, so it stays 0 unless the bean was read from a parcel.
     */
    var seq: Int = 0
    var stm: Int = 0
    var ttm: Int = 0
    var wfm: Int = 0
    var intr: Int = 0
    var pas: Int = 0
    var incr: Int = 0
    var wdth: Int = 0
    var freq: Int = 0
    /**
     * Null until parsingMacPayload fills it, and that path always stores exactly ten entries.
     */
    var mces: MutableList<EmsMceBean>? = null

    /**
     * Reads in exactly the order writeToParcel writes, so moving one read shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this() {
        tid = parcel.readInt()
        pow = parcel.readInt()
        seq = parcel.readInt()
        stm = parcel.readInt()
        ttm = parcel.readInt()
        wfm = parcel.readInt()
        intr = parcel.readInt()
        pas = parcel.readInt()
        incr = parcel.readInt()
        wdth = parcel.readInt()
        freq = parcel.readInt()
    }

    /**
     * True only when at least one entry has str above 0. A null or empty list gives false.
     */
    fun checkHasStrength():Boolean{
        if(mces == null || mces?.isEmpty() == true){
            return false
        }
        return mces?.any { it.str > 0} ?: return false
    }


    companion object CREATOR : Parcelable.Creator<EmsMacPhyLoadBean> {

        /**
         * These values equal the offsets inside the 13-byte block that parsingMacPayload reads:
         * wfm = 3, ttm = 4, stm = ttm + 2 = 6 and freq = 12. The parser writes its offsets as
         * literals, so changing a constant does not change the parsing.
         */
        const val tid = 0
        const val pow = 2
        const val wfm = tid + 3
        const val ttm = wfm + 1
        const val stm = ttm + 2
        const val intr = stm + 2
        const val pas = intr + 1
        const val incr = pas + 1
        const val wdth = incr + 1
        const val freq = wdth + 1

        override fun createFromParcel(parcel: Parcel): EmsMacPhyLoadBean {
            return EmsMacPhyLoadBean(parcel)
        }

        override fun newArray(size: Int): Array<EmsMacPhyLoadBean?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun parsingMacPayload(bytes: ByteArray): EmsMacPhyLoadBean {
            val msgBean = EmsMacPhyLoadBean()
            // Covers frame bytes 10 to 22. tid and the two time fields take two bytes each, and
            // the rest take one byte.
            val tempArray = ByteArray(13)
            RxConvertHelper.substractByteArrayWithEnd(bytes, tempArray, 10, tempArray.size)
            val tidArray = ByteArray(2)
            RxConvertHelper.substractByteArrayWithEnd(tempArray, tidArray, 0, tidArray.size)
            msgBean.tid = RxConvertHelper.bytesToLongLittle(tidArray).toInt()
            msgBean.pow = RxConvertHelper.byteArrayToSign(tempArray[2])
            msgBean.wfm = RxConvertHelper.byteArrayToSign(tempArray[3])

            val ttmByteArray = ByteArray(2)
            RxConvertHelper.substractByteArrayWithEnd(tempArray, ttmByteArray, 4, ttmByteArray.size)
            msgBean.ttm = RxConvertHelper.bytesToLongLittle(ttmByteArray).toInt()

            val stmByteArray = ByteArray(2)
            RxConvertHelper.substractByteArrayWithEnd(tempArray, stmByteArray, 6, stmByteArray.size)
            msgBean.stm = RxConvertHelper.bytesToLongLittle(stmByteArray).toInt()
            // These five use plain toInt() on a signed Kotlin byte, so a byte of 0xFF becomes -1
            // here.
            msgBean.intr = tempArray[8].toInt()
            msgBean.pas = tempArray[9].toInt()
            msgBean.incr = tempArray[10].toInt()
            msgBean.wdth = tempArray[11].toInt()
            msgBean.freq = tempArray[12].toInt()

            val mceByteArray = ByteArray(30)
            RxConvertHelper.substractByteArrayWithEnd(bytes, mceByteArray, 23, mceByteArray.size)
            var count = 0
            var mEmsMceBean: EmsMceBean? = null
            val models: MutableList<EmsMceBean> = java.util.ArrayList()
            // Each group of three bytes is mce, str, stat. A new EmsMceBean starts at every index
            // divisible by 3 and is added only once its stat byte is read. So 30 bytes give ten
            // entries, with frame bytes 23, 24 and 25 forming the first.
            while (count < mceByteArray.size) {
                val structByte = mceByteArray[count]
                val status = count % 3
                when (status) {
                    0 -> {
                        mEmsMceBean = EmsMceBean()
                        mEmsMceBean.mce = RxConvertHelper.byteArrayToSign(structByte)
                    }
                    1 -> {
                        mEmsMceBean?.str = RxConvertHelper.byteArrayToSign(structByte)
                    }
                    2 -> {
                        mEmsMceBean?.stat = RxConvertHelper.byteArrayToSign(structByte)
                        if (mEmsMceBean != null) {
                            models.add(mEmsMceBean)
                        }
                    }
                }
                count++
            }
            msgBean.mces = models
            return msgBean
        }

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tid)
        parcel.writeInt(pow)
        parcel.writeInt(seq)
        parcel.writeInt(stm)
        parcel.writeInt(ttm)
        parcel.writeInt(wfm)
        parcel.writeInt(intr)
        parcel.writeInt(pas)
        parcel.writeInt(incr)
        parcel.writeInt(wdth)
        parcel.writeInt(freq)
    }

    override fun describeContents(): Int {
        return 0
    }
}
