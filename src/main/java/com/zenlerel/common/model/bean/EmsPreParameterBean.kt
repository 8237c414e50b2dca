/*
 * Decodes a status frame into stage, repeats and minor counters, a four-byte run time, status and
 * ctrl bytes, and one or two mce groups. The same bean is also the mutable progress state that
 * next, clean and reset step through. getCompexStatus slices the frame and hands each mce group to
 * parsingMces, and getUpStrength and getDownStrength later read str from those groups. Parcelling
 * writes a flag byte before each nullable group so that a null survives the round trip.
 */
package com.zenlerel.common.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.abcfit.utils.RxConvertHelper
import com.zenlerel.ktx.ext.loge

class EmsPreParameterBean() : Parcelable {
    var stage = 1
    var repeats = 1
    var minor = 1
    /**
     * Starts as MODEL_TOP. getCompexStatus overwrites it with the raw byte, and only the value 3
     * splits the mce data into up and down halves.
     */
    var ctrl = MODEL_TOP
    var status = 0
    var minorRunTimes = 0L
    var upMces: EmsComplexMcesBean? = null
   var  downMces: EmsComplexMcesBean? = null

    /**
     * Must mirror writeToParcel: six plain values, then for each group a flag byte, where a
     * nonzero flag means a parcelable follows.
     */
    constructor(parcel: Parcel) : this() {
        stage = parcel.readInt()
        repeats = parcel.readInt()
        minor = parcel.readInt()
        status = parcel.readInt()
        ctrl = parcel.readInt()
        minorRunTimes = parcel.readLong()
        if (parcel.readByte().toInt() != 0) {
            upMces = parcel.readParcelable(EmsComplexMcesBean::class.java.classLoader)
        }

        if (parcel.readByte().toInt() != 0) {
            downMces = parcel.readParcelable(EmsComplexMcesBean::class.java.classLoader)
        }
    }

    /**
     * Copies only the four progress counters. status, ctrl and both mce groups stay as they were.
     */
    fun reset(data: EmsPreParameterBean) {
        stage = data.stage
        repeats = data.repeats
        minor = data.minor
        minorRunTimes = data.minorRunTimes
    }

    /**
     * Puts the counters back to their starting values without touching status, ctrl or the mce
     * groups.
     */
    fun reset() {
        stage = 1
        repeats = 1
        minor = 1
        minorRunTimes =0L
    }

    /**
     * Moves to the following stage and restarts its counters. For example, stage 2 with repeats 4
     * becomes stage 3 with repeats 1. stage is not capped at STAGE_THREE.
     */
    fun next() {
        stage += 1
        repeats = 1
        minor = 1
        minorRunTimes = 0L
    }

    /**
     * Restarts the counters like next but keeps the current stage.
     */
    fun clean() {
        repeats = 1
        minor = 1
        minorRunTimes = 0L
    }


    /**
     * isDown picks the down group over the up group. Either one falls back to 0 when its group, or
     * that group's mce, is null.
     */
    fun getStrengthByIndex(index: Int,isDown:Boolean): Int = if (isDown) getDownStrength() else getUpStrength()

    fun getStrengthByIndex(isDown:Boolean): Int = if (isDown) getDownStrength() else getUpStrength()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stage)
        parcel.writeInt(repeats)
        parcel.writeInt(minor)
        parcel.writeInt(status)
        parcel.writeInt(ctrl)
        parcel.writeLong(minorRunTimes)
        if (upMces != null) {
            parcel.writeByte(1)
            parcel.writeParcelable(upMces, flags)
        } else {
            parcel.writeByte(0)
        }
        if (downMces != null) {
            parcel.writeByte(1)
            parcel.writeParcelable(downMces, flags)
        } else {
            parcel.writeByte(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获取上方强度
     */
    fun getUpStrength(): Int = upMces?.mce?.str ?: 0

    /**
     * 获取下方强度
     */
    fun getDownStrength(): Int = downMces?.mce?.str ?: 0

    override fun toString(): String {
        return "EmsPreParameterBean(stage=$stage, " +
                "repeats=$repeats, " +
                "minor=$minor, " +
                "status=$status, " +
                "ctrl=$ctrl, " +
                "minorRunTimes=$minorRunTimes, " +
                "upMces=$upMces, " +
                "downMces=$downMces)"
    }


    companion object CREATOR : Parcelable.Creator<EmsPreParameterBean> {

        /**
         * stage
         * 第一阶段 1 ，第2阶段 2 ，第3 阶段是3
         */
        const val STAGE_FIRST = 1
        const val STAGE_SECOND = 2
        const val STAGE_THREE = 3
        /**
         * 模式 , 上 1 ， 下2  默认为上
         */
        const val MODEL_TOP = 1
        const val MODEL_BOTTOM = 2

        /**
         * 状态
         */
        const val STATUS_CONTINUE = 1
        const val STATUS_PAUSE = 2
        const val STATUE_NOT_RUNNING = 3
        const val STATUS_CLEAN = 4

        const val TAG = "EmsPreParameterBean"

        override fun createFromParcel(parcel: Parcel): EmsPreParameterBean {
            return EmsPreParameterBean(parcel)
        }

        override fun newArray(size: Int): Array<EmsPreParameterBean?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun getCompexStatus(bytes: ByteArray): EmsPreParameterBean {
            // Drops 10 leading and 2 trailing bytes. The frame needs at least 24 bytes, otherwise
            // an array size below becomes negative and throws.
            val complexByteArray = ByteArray(bytes.size - 2 - 8 - 2)
            RxConvertHelper.substractByteArrayWithEnd(bytes, complexByteArray, 10, complexByteArray.size)
            val msgBean = EmsPreParameterBean()
            val stageByteArray = ByteArray(2)
            val repeatsByteArray = ByteArray(2)
            val minorByteArray = ByteArray(2)
            val timesByteArray = ByteArray(4)
            val mceByteArray = ByteArray(complexByteArray.size - 12)
            // Layout within the slice: 0-1 stage, 2-3 repeats, 4-5 minor, 6-9 run time, 10 status,
            // 11 ctrl, and every byte from 12 on is mce data.
            complexByteArray.forEachIndexed { index, byte ->
                when (index) {
                    in 0..1 -> {
                        stageByteArray[index] = byte
                    }
                    in 2..3 -> {
                        repeatsByteArray[index - 2] = byte
                    }
                    in 4..5 -> {
                        minorByteArray[index - 4] = byte
                    }
                    in 6..9 -> {
                        timesByteArray[index - 6] = byte
                    }
                    10 -> {
                        msgBean.status = RxConvertHelper.byteArrayToSign(byte)
                    }
                    11 -> {
                        msgBean.ctrl = RxConvertHelper.byteArrayToSign(byte)

                    }
                    else -> {
                        mceByteArray[index - 12] = byte
                    }
                }
            }

            msgBean.stage = RxConvertHelper.bigByteArrayToInt2(stageByteArray)
            msgBean.repeats = RxConvertHelper.bigByteArrayToInt2(repeatsByteArray)
            msgBean.minor = RxConvertHelper.bigByteArrayToInt2(minorByteArray)

            // A decoded 0 is lifted to 1, matching the field defaults and reset().
            if (msgBean.stage == 0) {
                msgBean.stage = 1
            }
            if (msgBean.repeats == 0) {
                msgBean.repeats = 1
            }
            if (msgBean.minor == 0) {
                msgBean.minor = 1
            }

            msgBean.minorRunTimes =  RxConvertHelper.bigByteArrayToLong4(timesByteArray)
            // ctrl 为 3 时 mce 数据分为上下两半
            if (msgBean.ctrl == 3){
                // The two halves have equal length, and each must reach 7 bytes, one full record.
                // With an odd size the last byte is dropped: 15 mce bytes give two 7-byte halves,
                // and byte 14 is ignored. Under 14 bytes, both groups stay null.
                val len = mceByteArray.size/2
                if (len >= 7){
                    val topMceByteArray = ByteArray(len)
                    val bottomCeByteArray = ByteArray(len)
                    RxConvertHelper.substractByteArrayWithEnd(mceByteArray, topMceByteArray, 0, topMceByteArray.size)
                    RxConvertHelper.substractByteArrayWithEnd(mceByteArray, bottomCeByteArray,len, bottomCeByteArray.size)
                    msgBean.upMces = parsingMces(topMceByteArray)
                    msgBean.downMces = parsingMces(bottomCeByteArray)
                }

            }else{
                // Any other ctrl uses the whole mce block as the up group and leaves downMces
                // null. Fewer than 7 bytes leaves both groups null.
                if (mceByteArray.size >= 7){
                    msgBean.upMces = parsingMces(mceByteArray)
                }
            }

            loge(msgBean.toString(), TAG)

            return msgBean
        }


        @JvmStatic
        private fun parsingMces(byteArray: ByteArray): EmsComplexMcesBean {
            var index = 0
            val timeByteArray = ByteArray(2)
            val mcesBean = EmsComplexMcesBean()
            var mEmsMceBean: EmsMceBean? = null
            while (index < byteArray.size) {
                val structByte = byteArray[index]
                // index is advanced before use, so (index - 1) % 7 is the position of structByte
                // within its record.
                index++
                val status = (index - 1) % 7
                when (status) {
                    0 -> mcesBean.num = RxConvertHelper.byteArrayToSign(structByte)
                    1 -> mcesBean.freq =  RxConvertHelper.byteArrayToSign(structByte)
                    2,3 -> {
                        timeByteArray[status - 2] = structByte
                    }

                    4 -> {
                    mEmsMceBean = EmsMceBean()
                    mEmsMceBean.mce =  RxConvertHelper.byteArrayToSign(structByte)
                    }
                    5 -> {
                        mEmsMceBean?.str =  RxConvertHelper.byteArrayToSign(structByte)
                    }
                    6 -> {
                        mEmsMceBean?.stat =  RxConvertHelper.byteArrayToSign(structByte)
                    }
                }
            }
            // The two time bytes are decoded as an Int and widened to Long for ttm.
            mcesBean.ttm = RxConvertHelper.bigByteArrayToInt2(timeByteArray).toLong()
            mcesBean.mce = mEmsMceBean
            return mcesBean

        }

    }
}
