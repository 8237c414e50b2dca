/*
 * Training-activity record with display helpers. They format the training duration using localized
 * hour, minute and second labels, format elecQuantity through a shared helper, and fall back to a
 * fixed name.
 */
package com.zenlerel.usercenter.model.bean

import android.text.TextUtils
import com.zenlerel.ktx.appContext
import com.zenlerel.mvvmcore.utils.StringUtils
import com.zenlerel.usercenter.R

data class TrainRecordBean(val userTrainActivityId: String?,
                           val userTrainId: String,             //训练课程计划id
                           val userTrainName: String?,
                           val maxHR: Int = 0,
                           val avgHR: Int = 0,
                           val calorie: Double = 0.0,
                           val startTime: String? = null,
                           val biggestHR: Int = 0,
                           var elecQuantity: Float = 0f,
                           var trainingTime: TrainTimeBean? = null) {

    fun getTrainTimeStr(): String? {
        // A missing duration yields null rather than an empty string.
        if (trainingTime == null) return null

        // Values are appended without padding. For example, 1, 5 and 30 give 1, the hour label, 5,
        // the minute label, 30, then the second label.
        return StringBuilder().append(trainingTime!!.hour).append(appContext.getString(R.string.hour))
                .append(trainingTime!!.minute).append(appContext.getString(R.string.minute))
                .append(trainingTime!!.second).append(appContext.getString(R.string.second)).toString()
    }

    fun getCalorieStr(): String {
        return StringUtils.formatDecimal2(elecQuantity)
    }

    fun getTrainName(): String {
        // TextUtils.isEmpty covers both null and empty, so the !! below cannot throw.
        if (TextUtils.isEmpty(userTrainName)) return "自由训练"
        return userTrainName!!
    }

    /**
     * Because the class is inner, creating one needs an enclosing TrainRecordBean.
     */
    inner class TrainTimeBean(val hour: Int = 0, val minute:Int = 0, val second:Int = 0)
}
