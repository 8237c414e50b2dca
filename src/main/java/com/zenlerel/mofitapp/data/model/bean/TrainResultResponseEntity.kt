/*
 * Holds one training result and can travel through an Android Parcel. The Parcel constructor reads
 * fields in the exact order writeToParcel writes them, so the two must change together.
 */
package com.zenlerel.mofitapp.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class TrainResultResponseEntity  : Parcelable{

    var userTrainActivityId:String? = null
    var elecQuantity = 0f
    var trainName:String? = null
    var trainingTime:TrainingTimeBean?=null
    var maxStrength = 0

    companion object CREATOR : Parcelable.Creator<TrainResultResponseEntity> {
        override fun createFromParcel(parcel: Parcel): TrainResultResponseEntity {
            return TrainResultResponseEntity(parcel)
        }

        override fun newArray(size: Int): Array<TrainResultResponseEntity?> {
            return arrayOfNulls(size)
        }

        const val TAG = "TrainResultResponseEntity"
    }

    constructor()

    /**
     * trainingTime and maxStrength are not parcelled, so a rebuilt object has trainingTime null
     * and maxStrength 0.
     */
    constructor(parcel: Parcel){
        userTrainActivityId = parcel.readString()
        elecQuantity = parcel.readFloat()
        trainName = parcel.readString()
    }

    /**
     * Replaces any earlier time object instead of changing it in place.
     */
    fun resetTrainTime(hour:Int,minute:Int,second:Int){
        trainingTime = TrainingTimeBean()
        trainingTime?.run {
            this.hour = hour
            this.minute = minute
            this.second = second
        }
    }

    /**
     * Joins parts without zero padding, so 1, 5, 9 gives "1:5:9"; with no trainingTime it returns
     * an empty string.
     */
    fun getTimeStr():String{
        var sb = StringBuilder()
        trainingTime?.run {
            sb.append(hour)
            sb.append(":")
            sb.append(minute)
            sb.append(":")
            sb.append(second)
        }
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(userTrainActivityId)
            writeFloat(elecQuantity)
            writeString(trainName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    inner class TrainingTimeBean{
        var hour = 0
        var minute = 0
        var second = 0
    }

}
