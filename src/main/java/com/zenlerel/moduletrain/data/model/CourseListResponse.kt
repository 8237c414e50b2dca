/*
 * Carries one course list entry and formats its completion count and level into display strings.
 */
package com.zenlerel.moduletrain.data.model

class CourseListResponse(
    val name: String?,
    val completeTime: Int,
    val level: Int,
    val userTrainId: String? = null,
    val userPlanId: String? = null,
    val trainTemplateId: String? = null,
    val trainType: Int = 0
) {

    //已训练2次
    fun getCompleteTimeShow(): String {
        return StringBuffer().append("已训练")
            .append(completeTime).append("次").toString()
    }

    fun getLevelShow(): String {
        // Prefixes the level with A, so level 3 shows as A3.
        return "A$level"
    }
}
