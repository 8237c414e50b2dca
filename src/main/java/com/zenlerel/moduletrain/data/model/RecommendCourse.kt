/*
 * Carries a recommended course column, with its uuid, name, type and play details; the inner
 * classes pair a comment with a train's id, level, name and picture.
 */
package com.zenlerel.moduletrain.data.model

data class RecommendCourse(
    val columnUuid: String?,
    val name: String?,
    val type: Int,
    val ctsis: List<CoursePlayDetail>?
) {
    inner class CtisBean(
        val comment: String? = null,
        val train: TrainBean? = null
    )

    inner class TrainBean(
        var id: String? = null,
        val level: Int = 0,
        val name: String? = null,
        val pic: String? = null
    )

}
