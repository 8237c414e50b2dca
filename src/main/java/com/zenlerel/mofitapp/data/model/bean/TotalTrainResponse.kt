/*
 * Holds an exercise-statistics response and exposes the first result's local count as text.
 */
package com.zenlerel.mofitapp.data.model.bean

/**
 * describe :运动统计
 */
class TotalTrainResponse(val totalCount: Int = 0, val result: MutableList<ResultBean>?) {
    val weekExercise: String
        get() {
            // Returns an empty string when result is null or empty; otherwise only element 0 is
            // read.
            return if (result.isNullOrEmpty()) "" else result[0].local.toString()
        }

    inner class ResultBean {
        val eType: Int = 0//请求单位
        val total: Int = 0//总计
        val local: Int = 0//本地(0出错)
        val validaity: String? = null //有效期
    }
}
