/*
 * Holds a user train id, an operate code and a completed-movement count, plus string keys named
 * after two of those fields.
 */
package com.zenlerel.moduletrain.data.model

data class UpDateTrainRequest(
    val userTrainId: String?,
    val operate: Int = 0,
    // 完成的动作的个数
    val completeMovement: Int = 0
){

    companion object{
        const val EXTRA_USERTRAINID = "userTrainId"
        const val EXTRA_COMPLETEMOVEMENT = "completeMovement"
    }
}
