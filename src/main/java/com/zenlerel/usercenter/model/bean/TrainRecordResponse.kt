/*
 * Pairs a total record count with one optional training record.
 */
package com.zenlerel.usercenter.model.bean

data class TrainRecordResponse(val totalCount: Int,
                               val baseInfo: TrainRecordBean?)
