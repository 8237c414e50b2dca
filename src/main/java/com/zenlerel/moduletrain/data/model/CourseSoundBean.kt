/*
 * Represents a downloadable sound resource that can travel in a Parcel and be handed to download
 * code through DownFileInterface. The Parcel reads and writes both follow the order id, name, sex,
 * resource, so the two must change together. For the download side, url returns resource
 * unchanged.
 */
package com.zenlerel.moduletrain.data.model

import android.os.Parcel
import android.os.Parcelable
import com.zenlerel.common.utils.RxFileUtils
import com.zenlerel.moduletrain.train.inf.DownFileInterface

/**
 * 视频音频文件下载bean
 * 将视频和音频打包视频和音频下载
 */
data class CourseSoundBean(
    val id:String?,
    val name:String?,
    val sex:Int,
    val resource:String?
) : Parcelable, DownFileInterface{
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(sex)
        parcel.writeString(resource)
    }

    override fun describeContents(): Int {
        return 0
    }

    override val url: String?
        get() = resource

    /**
     * This is a getter, not a stored value, so the file name is derived from resource again on
     * every access.
     */
    override val urlName: String?
        get() = RxFileUtils.getMediaFileName(resource)

    companion object CREATOR : Parcelable.Creator<CourseSoundBean> {
        override fun createFromParcel(parcel: Parcel): CourseSoundBean {
            return CourseSoundBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseSoundBean?> {
            return arrayOfNulls(size)
        }
    }

}
