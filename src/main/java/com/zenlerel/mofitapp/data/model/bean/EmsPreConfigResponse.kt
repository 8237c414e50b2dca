/*
 * Stores an EMS training preset as an ObjectBox entity that can also be parceled and filled from
 * JSON through Gson field names. Stage configs arrive in the plain configs list, and save copies
 * them into the configList relation before storing. save also wipes the box first, so only the
 * last saved preset remains. merge folds a newly received preset into a stored one field by field
 * and stage by stage, and returns the stored object only when something differed, as a signal that
 * it needs saving. query, queryList and the stage and index lookups read presets and their stage
 * configs back, while parceling carries only the scalar fields.
 */
package com.zenlerel.mofitapp.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zenlerel.mofitapp.db.ObjectBox
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

@Entity
class EmsPreConfigResponse() : Parcelable {

    /**
     * With an assignable id, ObjectBox keeps the id already set on the object rather than
     * generating one, and 0 still asks it to assign a new id.
     */
    @Id(assignable = true)
    var id: Long = 0
    var name: String? = null
    var trainTime = 0

    /**
     * EMS所选中的训练方法
     */
    @Index
    var trainingProgram = 0
    /**
     * Filled from JSON and used by merge to match stages, while the lookups and cleanStrength read
     * configList instead; save copies this list into configList.
     */
    var configs: List<EmsPreConfigBean>? = null

    /** 脉冲增量 */
    @SerializedName("pulseIncrement")
    var incr = 10

    /** 脉冲宽度 */
    @SerializedName("pulseWidth")
    var wdth = 300

    @Index
    var type = 0

    var loopNum = 1

    var imageUrl: String? = null

    var imageAfterUrl: String? = null

    var sort = 0

    @JvmField
    var configList: ToMany<EmsPreConfigBean> = ToMany(this, EmsPreConfigResponse_.configList)

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Resets strength on each bean in the relation in memory only; nothing is written to the box
     * here.
     */
    fun cleanStrength() {
        for (emsPreConfigBean in configList) {
            emsPreConfigBean.resetStrength()
        }
    }

    companion object CREATOR : Parcelable.Creator<EmsPreConfigResponse> {

        const val TAG = "EmsPreConfigResponse"
        const val KEY = "trainingProgram"

        /** 循环+分段+stage  */
        const val COMPEX_TYPE_STAGE_LOOP = 0

        /** stage+stage  */
        const val COMPEX_TYPE_STAGE = 1

        /** 循环+循环  */
        const val COMPEX_TYPE_LOOP = 2

        override fun createFromParcel(parcel: Parcel): EmsPreConfigResponse {
            return EmsPreConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<EmsPreConfigResponse?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun merge(oldConfigResponse: EmsPreConfigResponse, newConfig: EmsPreConfigResponse): EmsPreConfigResponse? {
            // Set by any differing field or stage; the old object is changed in place as each
            // difference is found.
            var needUpdate = false
            if (oldConfigResponse.trainingProgram != newConfig.trainingProgram) {
                oldConfigResponse.trainingProgram = newConfig.trainingProgram
                needUpdate = true
            }
            if (oldConfigResponse.type != newConfig.type) {
                oldConfigResponse.type = newConfig.type
                needUpdate = true
            }
            if (!TextUtils.equals(oldConfigResponse.name, newConfig.name)) {
                oldConfigResponse.name = newConfig.name
                needUpdate = true
            }
            if (oldConfigResponse.trainTime != newConfig.trainTime) {
                oldConfigResponse.trainTime = newConfig.trainTime
                needUpdate = true
            }
            if (oldConfigResponse.incr != newConfig.incr) {
                oldConfigResponse.incr = newConfig.incr
                needUpdate = true
            }
            if (oldConfigResponse.wdth != newConfig.wdth) {
                oldConfigResponse.wdth = newConfig.wdth
                needUpdate = true
            }
            if (oldConfigResponse.type != newConfig.type) {
                oldConfigResponse.type = newConfig.type
                needUpdate = true
            }
            if (oldConfigResponse.loopNum != newConfig.loopNum) {
                oldConfigResponse.loopNum = newConfig.loopNum
                needUpdate = true
            }

            if (!TextUtils.equals(oldConfigResponse.imageUrl, newConfig.imageUrl)) {
                oldConfigResponse.imageUrl = newConfig.imageUrl
                needUpdate = true
            }

            if (!TextUtils.equals(oldConfigResponse.imageAfterUrl, newConfig.imageAfterUrl)) {
                oldConfigResponse.imageAfterUrl = newConfig.imageAfterUrl
                needUpdate = true
            }

            if (oldConfigResponse.sort != newConfig.sort) {
                oldConfigResponse.sort = newConfig.sort
                needUpdate = true
            }

            // Only stages already in the old relation are merged: with old stages 1,2 and new
            // stages 2,3, only stage 2 is merged, stage 3 is not added and stage 1 stays. A null
            // new configs list merges no stage, and a non-null result from EmsPreConfigBean.merge
            // counts as a change.
            for (futrueConfig in oldConfigResponse.configList) {
                val item = newConfig.configs?.find { target ->
                    target.stage == futrueConfig.stage
                }
                if (item != null) {
                    val merge = EmsPreConfigBean.merge(futrueConfig, item)
                    if (merge != null) {
                        needUpdate = true
                    }
                }
            }

            // Null tells the caller that nothing differed, so there is nothing to save.
            return if (needUpdate) {
                oldConfigResponse
            } else {
                null
            }
        }

        @JvmStatic
        fun query(trainingProgram: Int): EmsPreConfigResponse? {
            // trainingProgram is indexed; findFirst returns the first match, or null if none
            // match.
            return ObjectBox.boxFor(EmsPreConfigResponse::class.java).query()
                .equal(EmsPreConfigResponse_.trainingProgram, trainingProgram.toLong()).build()
                .findFirst()
        }

        @JvmStatic
        fun queryList(): ArrayList<EmsPreConfigResponse>? {
            // Ordered by sort descending, so sorts 1,5,3 come back as 5,3,1.
            val find =
                ObjectBox.boxFor(EmsPreConfigResponse::class.java).query().orderDesc(EmsPreConfigResponse_.sort).build()
                    .find()
            // An empty result gives null, not an empty list.
            if (find.isNotEmpty()) {
                return ArrayList(find)
            }
            return null
        }

        @JvmStatic
        fun save(info: EmsPreConfigResponse) {
            val box = ObjectBox.boxFor(EmsPreConfigResponse::class.java)
            // Attaching binds the box store to the object so its ToMany can be changed before put.
            box.attach(info)
            // Drops every relation entry, stored or held in memory, so configList ends up holding
            // exactly the current configs, and nothing stale is saved on top of them.
            info.configList.clear()
            info.configs?.forEach { configBean ->
                info.configList.add(configBean)
            }
            try {
                // Every stored preset is deleted before put, so the box then holds only this one;
                // an exception in either step is only printed, not rethrown.
                box.removeAll()
                box.put(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the first bean whose stage matches, or null when none does.
     */
    fun getCurrentConfigByStage(stage: Int): EmsPreConfigBean? {
        if (configList.isEmpty()) return null
        for (emsPreConfigBean in configList) {
            if (emsPreConfigBean.stage == stage) {
                return emsPreConfigBean
            }
        }
        return null
    }

    fun getCurrentConfigByIndex(index: Int): EmsPreConfigBean? {
        if (configList.isNotEmpty()) {
            // An index at or past the end gives null instead of throwing.
            if (configList.size > index) {
                return configList[index]
            }
        }
        return null
    }

    override fun toString(): String {
        return super.toString()
    }

    /**
     * Reads in exactly the order writeToParcel writes; configs and configList are not parceled, so
     * the copy starts with an empty relation.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        trainTime = parcel.readInt()
        trainingProgram = parcel.readInt()

        incr = parcel.readInt()
        wdth = parcel.readInt()
        type = parcel.readInt()
        loopNum = parcel.readInt()

        imageUrl = parcel.readString()
        imageAfterUrl = parcel.readString()

        sort = parcel.readInt()
    }

    /**
     * This order must match the Parcel constructor, field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(trainTime)
        parcel.writeInt(trainingProgram)

        parcel.writeInt(incr)
        parcel.writeInt(wdth)
        parcel.writeInt(type)
        parcel.writeInt(loopNum)

        parcel.writeString(imageUrl)
        parcel.writeString(imageAfterUrl)

        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }
}
