/*
 * Contract to fetch EMS config, with or without Compex, and check and commit records.
 */
package com.zenlerel.common.autoservice

interface IEmsControlService {
    fun getEmsConfig(isNeedCompex: Boolean)
    fun checkRecordAndCommit()
}
