/*
 * Stores one stage of a preset as an ObjectBox entity linked to its parent preset, and passes it
 * between components as a Parcelable. Only the id, name, loop count, up/down times and
 * frequencies, and stage number go through the parcel. Strengths, history values, change flags and
 * the parent link come back at their defaults. merge copies those same descriptive values, except
 * the id, from a new copy into a stored one and reports whether anything changed.
 */
package com.zenlerel.mofitapp.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

@Entity
class EmsPreConfigBean public constructor(): Parcelable{

    /**
     * With assignable set, the code can supply ids itself instead of leaving every id to the
     * store.
     */
    @Id(assignable = true)
    var id: Long = 0

    var name: String? = null

    var loopNum: Int = 1

    var upTime: Int = 0

    var upFrequency: Int = 0

    var downTime: Int = 0

    var downFrequency: Int = 0

    var stage: Int = 0

    var downStrength: Int = 0

    var upStrength: Int = 0

    /**
     * ObjectBox's Transient keeps these flags out of the database, so a loaded entity starts with
     * them false.
     */
    @Transient
    var isChangeUpStrength: Boolean = false

    @Transient
    var isChangeDownStrength: Boolean = false

    /**
     * Unlike the change flags, the history strengths are persisted columns.
     */
    @get:JvmName("getHistoryUpStrength")
    var historyUpStrength = 0

    @get:JvmName("getHistoryDownStrength")
    var historyDownStrength = 0

    /**
     * The preset this stage belongs to; the cursor stores its target id as configParentId.
     */
    @JvmField
    var configParent: ToOne<EmsPreConfigResponse> = ToOne(this, EmsPreConfigBean_.configParent)

    /**
     * Holds the store ObjectBox attaches so the ToOne relation can resolve. The Kotlin Transient
     * keeps it out of Java serialization.
     */
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        loopNum = parcel.readInt()
        upTime = parcel.readInt()
        upFrequency = parcel.readInt()
        downTime = parcel.readInt()
        downFrequency = parcel.readInt()
        stage = parcel.readInt()
    }

    /**
     * Clears only the change flags and keeps the strength values. resetStrength also zeroes both
     * strengths. Neither method touches the history values.
     */
    fun resetCustom() {
        isChangeUpStrength = false
        isChangeDownStrength = false
    }

    fun resetStrength() {
        upStrength = 0
        isChangeUpStrength = false
        downStrength = 0
        isChangeDownStrength = false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(loopNum)
        parcel.writeInt(upTime)
        parcel.writeInt(upFrequency)
        parcel.writeInt(downTime)
        parcel.writeInt(downFrequency)
        parcel.writeInt(stage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmsPreConfigBean> {
        override fun createFromParcel(parcel: Parcel): EmsPreConfigBean {
            return EmsPreConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<EmsPreConfigBean?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun merge(
            oldConfig: EmsPreConfigBean,
            newConfigBean: EmsPreConfigBean
        ): EmsPreConfigBean? {
            // Each differing field is copied into oldConfig as soon as it is found, so oldConfig
            // is changed in place. Example: old loopNum 1 and new loopNum 3, with everything else
            // equal, sets oldConfig.loopNum to 3 and returns oldConfig. Identical values return
            // null. Id, strengths, history values and the parent link are never compared.
            var update = false
            // TextUtils.equals treats two null names as equal, so null against null is not an
            // update.
            if (!TextUtils.equals(oldConfig.name, newConfigBean.name)) {
                oldConfig.name = newConfigBean.name
                update = true
            }
            if (oldConfig.loopNum != newConfigBean.loopNum) {
                oldConfig.loopNum = newConfigBean.loopNum
                update = true
            }
            if (oldConfig.upTime != newConfigBean.upTime) {
                oldConfig.upTime = newConfigBean.upTime
                update = true
            }
            if (oldConfig.upFrequency != newConfigBean.upFrequency) {
                oldConfig.upFrequency = newConfigBean.upFrequency
                update = true
            }
            if (oldConfig.downTime != newConfigBean.downTime) {
                oldConfig.downTime = newConfigBean.downTime
                update = true
            }
            if (oldConfig.downFrequency != newConfigBean.downFrequency) {
                oldConfig.downFrequency = newConfigBean.downFrequency
                update = true
            }
            if (oldConfig.stage != newConfigBean.stage) {
                oldConfig.stage = newConfigBean.stage
                update = true
            }
            return if (update) {
                oldConfig
            } else null
        }
    }
}
