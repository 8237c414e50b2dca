package com.zenlerel.moduletrain.data.model

/**
 * 获取课程绑定成功返回
 */
data class CourseBindResponse(
    val userTrainId: String? = null,
    val userPlanId: String? = null,
)
