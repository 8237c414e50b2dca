/*
 * Holds one training movement's data (media, text, narration lists, playback and progress values)
 * and passes it between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must write and read the fields in the same order and with the same types. Each of
 * the four narration lists is preceded by a presence byte, so a null list stays null after the
 * trip. The class also exposes its video as a downloadable file through DownFileInterface and
 * flags the final movement by its rest narration. mergeMovement copies video, name and pic from a
 * second bean into the first in place.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.zenlerel.common.utils.RxFileUtils
import com.zenlerel.moduletrain.train.inf.DownFileInterface

/**
 * Only name, pic and video are var; they are the fields mergeMovement overwrites, so every holder
 * of the same bean sees the new values.
 */
data class CourseMovementBean constructor(
    val id: String,
    var name: String? = null,
    val level: Int = 0,
    val part: Int = 0, // 动作部位标识位
    val instrument: Int = 0,// 训练动作的器械
    val duration: Int = 0,
    val executions: Int = 0, // 动作组数
    val last: Int = 0, //动作时长，秒；
    val calorie: Int = 0, //动作消耗热量
    val restTime: Int = 0, // 动作组间休息时长；
    var pic: String? = null,
    var video: String? = null,// 动作视频地址
    val stepEditor: String? = null, //动作步骤
    val breathingEditor: String? = null, //呼吸说明
    val feelEditor: String? = null, //感觉到位
    val errorEditor: String? = null, //易犯错误
    val videoTxt: String? = null,
    val nameAudio: String? = null,
    val stepAudio: ArrayList<CourseNarratorBean>? = null, //动作的讲解音频
    val narrator: ArrayList<CourseNarratorBean>? = null, //记录的是当前的视频的播放时间点，和动作音频
    val preNarrator: ArrayList<CourseNarratorBean>? = null, //准备动作播报
    val restNarrator: ArrayList<CourseNarratorBean>? = null, //休息动作播报

    val prePointValue: Float = 0f, //课程中动作开始前的课程时间百分比
    val execType: Int = 0, //录制的视频是对于单侧还是双侧
    val group: Int = 0, // 当前组数

    val totalPlayTime: Int = 0, // 训练中该动作的播放总时长
    val havePlayGroup: Int = 0, // 记录当前动作组数已经完成的组数（不是训练中完成的组数）
    val playMovePosition: Int = 0, // 当前动作播放到的秒数
    val load: Int = 0, // 动作完成的负荷重量
    val pointValue: Float = 0f, // 考虑休息动作之后的钟在总时间百分比
    val mvRest: Int = 0, // 当前动作组的休息的时间 s；
    val groupRest: Int = 0, // 当前计划包含的动作组间休息时间；
    val phase: Int = 0 // 动作组阶段标识
) : Parcelable, DownFileInterface {

    /**
     * Rebuilds the bean in exactly the order writeToParcel wrote it. A null id read back becomes
     * an empty string, because id is non-null. Each list is read only when its flag byte is
     * non-zero, so a flag of 0 gives null, not an empty list.
     */
    constructor(parcel: Parcel): this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readByte().toInt() != 0) parcel.createTypedArrayList(CourseNarratorBean.CREATOR) else null,
        if (parcel.readByte().toInt() != 0) parcel.createTypedArrayList(CourseNarratorBean.CREATOR) else null,
        if (parcel.readByte().toInt() != 0) parcel.createTypedArrayList(CourseNarratorBean.CREATOR) else null,
        if (parcel.readByte().toInt() != 0) parcel.createTypedArrayList(CourseNarratorBean.CREATOR) else null,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * A field added or moved here must be moved to the same position in the Parcel constructor.
     * Otherwise every later value is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(level)
        parcel.writeInt(part)
        parcel.writeInt(instrument)
        parcel.writeInt(duration)
        parcel.writeInt(executions)
        parcel.writeInt(last)
        parcel.writeInt(calorie)
        parcel.writeInt(restTime)
        parcel.writeString(pic)
        parcel.writeString(video)
        parcel.writeString(stepEditor)
        parcel.writeString(breathingEditor)
        parcel.writeString(feelEditor)
        parcel.writeString(errorEditor)
        parcel.writeString(videoTxt)
        parcel.writeString(nameAudio)
        // Writing 1 and then the list, or a lone 0 for null, lets the reader tell a null list
        // apart from an empty one.
        if (stepAudio != null){
            parcel.writeByte(1.toByte())
            parcel.writeTypedList(stepAudio)
        }else{
            parcel.writeByte(0.toByte())
        }
        if (narrator != null){
            parcel.writeByte(1.toByte())
            parcel.writeTypedList(narrator)
        }else{
            parcel.writeByte(0.toByte())
        }

        if (preNarrator != null){
            parcel.writeByte(1.toByte())
            parcel.writeTypedList(preNarrator)
        }else{
            parcel.writeByte(0.toByte())
        }

        if (restNarrator != null){
            parcel.writeByte(1.toByte())
            parcel.writeTypedList(restNarrator)
        }else{
            parcel.writeByte(0.toByte())
        }

        parcel.writeFloat(prePointValue)
        parcel.writeInt(execType)
        parcel.writeInt(group)
        parcel.writeInt(totalPlayTime)
        parcel.writeInt(havePlayGroup)
        parcel.writeInt(playMovePosition)
        parcel.writeInt(load)
        parcel.writeFloat(pointValue)
        parcel.writeInt(mvRest)
        parcel.writeInt(groupRest)
        parcel.writeInt(phase)
    }

    /**
     * Returns true as soon as any rest narration item's name equals the fixed completion text. A
     * null restNarrator, an empty list or no match all give false. The literal is non-null, so
     * items with a null name never match.
     */
    fun isLastMovement(): Boolean{
        restNarrator?.run {
            forEach { item ->
                if (TextUtils.equals(item.name, "恭喜你完成训练")){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both urlName and url come from video, so they change whenever mergeMovement replaces video.
     */
    override val urlName: String?
        get() = RxFileUtils.getMediaFileName(video)

    override val url: String?
        get() = video

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<CourseMovementBean> {
        override fun createFromParcel(parcel: Parcel): CourseMovementBean {
            return CourseMovementBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseMovementBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Changes and returns bean1 itself, not a copy, and returns bean1 unchanged when bean2 is
         * null. The three fields are copied even when bean2's values are null, so a null name, for
         * example, clears bean1's name.
         */
        fun mergeMovement(bean1: CourseMovementBean, bean2: CourseMovementBean?): CourseMovementBean {
            bean2 ?: return bean1
            //同步以下内容
            bean1.video = bean2.video
            bean1.name = bean2.name
            bean1.pic = bean2.pic
            return bean1
        }
    }
}
