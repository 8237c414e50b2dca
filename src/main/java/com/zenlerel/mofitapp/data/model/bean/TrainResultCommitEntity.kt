/*
 * Carries one device's training session, its peak strength and its list of EmsRecordBean entries.
 */
package com.zenlerel.mofitapp.data.model.bean

class TrainResultCommitEntity(
    var deviceEUI: String? = null,//设备名称
    var deviceVer: String? = null,//设备版本
    var startTime: String? = null,//开始时间
    var trainingProgram: Int = 0//训练类型
) {
    var maxStrength: Int = 0//最大强度
    var info: MutableList<EmsRecordBean>? = null

}
