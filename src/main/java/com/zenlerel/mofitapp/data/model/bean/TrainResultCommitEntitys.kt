package com.zenlerel.mofitapp.data.model.bean

/**
 * Groups per-device session records, each with a Unix start time, into one list.
 */
class TrainResultCommitEntitys() {
    var infos: MutableList<RecordInfo>? = null
    /**
     * Being an inner class, each RecordInfo keeps a reference to its enclosing
     * TrainResultCommitEntitys.
     */
    inner class RecordInfo(
        val deviceEUI: String?,
        val deviceVer: String?,
        val trainingProgram: Int,
        val startTimeUnix :Long,
        var info: MutableList<EmsRecordBean>? = null
    )
}
