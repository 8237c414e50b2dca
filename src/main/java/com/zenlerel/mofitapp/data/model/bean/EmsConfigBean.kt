/*
 * Stores one EMS configuration as an ObjectBox entity that can also be passed between Android
 * components as a Parcelable. It adds a storage id, a default flag, a sort order and tid, pow and
 * stm to the fields inherited from BaseEmsConfigBean. An instance can be filled from a parcel,
 * take pulse settings from another config through copyPulse, or be refreshed from an
 * EmsMacPhyLoadBean through reset, and cleanStrength zeroes its per-muscle strengths. The
 * companion is both the parcel creator and the entry point for queries, and each lookup filters by
 * device type, treating type 2 as type 1.
 */
package com.zenlerel.mofitapp.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenlerel.common.model.bean.EmsMacPhyLoadBean
import com.zenlerel.common.model.bean.EmsMceBean
import com.zenlerel.mofitapp.db.ObjectBox
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

@Entity
class EmsConfigBean() : BaseEmsConfigBean(), Parcelable {

    /**
     * ObjectBox primary key; 0 marks an entity not yet stored, and the box assigns a new id when
     * it is put.
     */
    @Id
    var id: Long = 0
    /**
     * Marks the config that queryDefaultEmsConfig returns for its device type.
     */
    var isDefault:Boolean = false
    var tid = 0
    var pow = 0
    var stm = 0

    // training program in the high bits, device type in the low 31 bits
    fun makeId() =(((trainingProgram.toLong()shl SHIFT.toInt()) and MASK) or (devType.toLong() and MASK.inv()))

    /**
     * Ordering key used by queryEmsConfigList, ascending.
     */
    var sort: Int = 0

    /**
     * Excluded from ObjectBox storage and never written to or read from the parcel, so it is null
     * after a database load or a parcel round trip.
     */
    @Transient
    var mces: List<EmsMceBean>? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
     * in one method must change the same way in the other, or every later value shifts.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        trainingProgram = parcel.readInt()
        trainingTime = parcel.readInt()
        waveform = parcel.readInt()
        totalStrength = parcel.readInt()
        pulseInterval = parcel.readInt()
        pulsePause = parcel.readInt()
        pulseIncrement = parcel.readInt()
        pulseWidth = parcel.readInt()
        pulseFrequency = parcel.readInt()
        muscle1 = parcel.readInt()
        muscle2 = parcel.readInt()
        muscle3 = parcel.readInt()
        muscle4 = parcel.readInt()
        muscle5 = parcel.readInt()
        muscle6 = parcel.readInt()
        muscle7 = parcel.readInt()
        muscle8 = parcel.readInt()
        muscle9 = parcel.readInt()
        muscle10 = parcel.readInt()
        devType = parcel.readInt()
        emsconfigId = parcel.readString()
        id = parcel.readLong()
        // The boolean travels as a single byte, and any non-zero byte reads back as true.
        isDefault = parcel.readByte() != 0.toByte()
        tid = parcel.readInt()
        pow = parcel.readInt()
        stm = parcel.readInt()
        sort = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(trainingProgram)
        parcel.writeInt(trainingTime)
        parcel.writeInt(waveform)
        parcel.writeInt(totalStrength)
        parcel.writeInt(pulseInterval)
        parcel.writeInt(pulsePause)
        parcel.writeInt(pulseIncrement)
        parcel.writeInt(pulseWidth)
        parcel.writeInt(pulseFrequency)
        parcel.writeInt(muscle1)
        parcel.writeInt(muscle2)
        parcel.writeInt(muscle3)
        parcel.writeInt(muscle4)
        parcel.writeInt(muscle5)
        parcel.writeInt(muscle6)
        parcel.writeInt(muscle7)
        parcel.writeInt(muscle8)
        parcel.writeInt(muscle9)
        parcel.writeInt(muscle10)
        parcel.writeInt(devType)
        parcel.writeString(emsconfigId)
        parcel.writeLong(id)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeInt(tid)
        parcel.writeInt(pow)
        parcel.writeInt(stm)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists config values for logging; id, isDefault, sort and mces are left out.
     */
    override fun toString(): String {
        return "EmsConfigBean{" +
                "tid=" + tid +
                ",pow=" + pow +
                ",stm=" + stm +
                ",devType=" + devType +
                ", muscle1=" + muscle1 +
                ", muscle10=" + muscle10 +
                ", muscle2=" + muscle2 +
                ", muscle3=" + muscle3 +
                ", muscle4=" + muscle4 +
                ", muscle5=" + muscle5 +
                ", muscle6=" + muscle6 +
                ", muscle7=" + muscle7 +
                ", muscle8=" + muscle8 +
                ", muscle9=" + muscle9 +
                ", name='" + name + '\'' +
                ", pulseFrequency=" + pulseFrequency +
                ", pulseIncrement=" + pulseIncrement +
                ", pulseInterval=" + pulseInterval +
                ", pulsePause=" + pulsePause +
                ", pulseWidth=" + pulseWidth +
                ", totalStrength=" + totalStrength +
                ", trainingProgram=" + trainingProgram +
                ", trainingTime=" + trainingTime +
                ", waveform=" + waveform +
                ", emsconfigId='" + emsconfigId + '\'' +
                '}'
    }

    /**
     * Zeroes all ten per-muscle strengths; totalStrength and the pulse settings keep their values.
     */
    fun cleanStrength() {
        muscle1 = 0;
        muscle2 = 0;
        muscle3 = 0;
        muscle4 = 0;
        muscle5 = 0;
        muscle6 = 0;
        muscle7 = 0;
        muscle8 = 0;
        muscle9 = 0;
        muscle10 = 0;
    }

    /**
     * Takes the program, waveform and pulse timing from data, and leaves strengths, trainingTime,
     * totalStrength, devType, id and the other fields unchanged.
     */
    fun copyPulse(data: EmsConfigBean) {

        trainingProgram = data.trainingProgram
        waveform = data.waveform
        pulseInterval = data.pulseInterval
        pulsePause = data.pulsePause
        pulseIncrement = data.pulseIncrement
        pulseWidth = data.pulseWidth
        pulseFrequency = data.pulseFrequency
    }

    /**
     * Overwrites tid and the pulse settings from a load bean; pow, stm, name, id and totalStrength
     * are not touched.
     */
    fun reset(data: EmsMacPhyLoadBean) {

        tid = data.tid
        waveform = data.wfm
        // wfm feeds both waveform and trainingProgram, so the two end up equal.
        trainingProgram = data.wfm
        pulseInterval = data.intr
        pulsePause = data.pas
        pulseIncrement = data.incr
        // Scaled by ten, e.g. wdth 25 gives pulseWidth 250.
        pulseWidth = data.wdth * 10
        pulseFrequency = data.freq

        // A null mces list leaves every muscle strength as it was.
        data.mces?.let {
            for ((i, c) in it.withIndex()) {
                // Entry i sets muscle number i + 1, so the first ten entries fill muscle1 to
                // muscle10, entries past the tenth are ignored, and muscles with no entry keep
                // their old value.
                when (i + 1) {
                    1 -> {
                        muscle1 = c.str
                    }
                    2 -> {
                        muscle2 = c.str
                    }
                    3 -> {
                        muscle3 = c.str
                    }
                    4 -> {
                        muscle4 = c.str
                    }
                    5 -> {
                        muscle5 = c.str
                    }
                    6 -> {
                        muscle6 = c.str
                    }
                    7 -> {
                        muscle7 = c.str
                    }
                    8 -> {
                        muscle8 = c.str
                    }
                    9 -> {
                        muscle9 = c.str
                    }
                    10 -> {
                        muscle10 = c.str
                    }
                }
            }
        }
    }

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field; it
     * also holds the ObjectBox queries.
     */
    companion object CREATOR : Parcelable.Creator<EmsConfigBean> {
        /**
         * makeId shifts trainingProgram left by SHIFT and keeps bits 31 to 62 through MASK, while
         * devType keeps only the bits outside MASK; e.g. trainingProgram 3 and devType 1 give
         * 0x180000001.
         */
        private const val SHIFT = 31L
        private const val MASK = 0x7FFFFFFF80000000L

        override fun createFromParcel(parcel: Parcel): EmsConfigBean {
            return EmsConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<EmsConfigBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns every config for the device type in ascending sort order, or an empty list when
         * none match; type 2 is queried as type 1.
         */
        @JvmStatic
        fun queryEmsConfigList(devType: Int): MutableList<EmsConfigBean> {
            val query = ObjectBox.boxFor(EmsConfigBean::class.java)
                .query()
                .equal(EmsConfigBean_.devType, if (devType == 2) 1L else devType.toLong())
                .order(EmsConfigBean_.sort)
                .build()
            return query.find()
        }

        /**
         * Returns the first config that matches both program and device type, or null; when
         * several match, the query decides which comes first.
         */
        @JvmStatic
        fun queryEmsConfig(trainingProgram: Int, devType: Int): EmsConfigBean? {
            val query = ObjectBox.boxFor(EmsConfigBean::class.java)
                .query()
                .equal(EmsConfigBean_.devType, if (devType == 2) 1L else devType.toLong())
                .equal(EmsConfigBean_.trainingProgram, trainingProgram.toLong())
                .build()
            return query.findFirst()
        }

        /**
         * Returns a config flagged isDefault for the device type, or null when none is flagged.
         */
        @JvmStatic
        fun queryDefaultEmsConfig(devType: Int): EmsConfigBean? {
            val query = ObjectBox.boxFor(EmsConfigBean::class.java)
                .query()
                .equal(EmsConfigBean_.devType, if (devType == 2) 1L else devType.toLong())
                .equal(EmsConfigBean_.isDefault, true)
                .build()
            return query.findFirst()
        }

        const val TAG = "EmsConfigBean"
        const val KEY_WFM = "wfm"
        const val KEY_PULSE_INTERVAL = "pulse_interval"
        const val KEY_PULSE_PAUSE = "pulse_pause"
    }
}
