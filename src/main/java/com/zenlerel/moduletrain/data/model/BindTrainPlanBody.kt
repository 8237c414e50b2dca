/*
 * POST body for bingUserTrainTemplate; omitted ids stay null, purpose 0.
 */
package com.zenlerel.moduletrain.data.model

data class BindTrainPlanBody(
    val planTemplateId: String? = null,
    val trainTemplateId: String? = null,
    val userId: String? = null,
    val purpose: Int = 0,
    val isRecommend: Boolean = false
)
