/*
 * Fetches the config list for a device type and, on success, stores each group's config in
 * ObjectBox. getConfigList wraps requestConfigList in safeApiCall; the success block inside
 * executeResponse flattens groups into config beans before one put.
 */
package com.zenlerel.mofitapp.data.model.repository

import com.zenlerel.common.base.BaseRepository
import com.zenlerel.mofitapp.data.model.api.apiService
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsConfigResponse
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mvvmcore.state.ResultState

class CommConfigRepository : BaseRepository() {

    /**
     * 列表
     */
    suspend fun getConfigList(devType :Int): ResultState<EmsConfigResponse> {
        return safeApiCall(
            call = { requestConfigList(devType) },
            errorMessage = "获取数据失败!",
        )
    }

    private suspend fun requestConfigList(devType :Int): ResultState<EmsConfigResponse> {
        val response = apiService.getEmsConfigList(
            devType = devType
        )

        return executeResponse(response) {
            val configList = arrayListOf<EmsConfigBean>()
            // Groups without a config are skipped, but index still counts them, so groups 0 and 2
            // give sort 0 and 2.
            response.data.result?.forEachIndexed { index, group ->
                 group.config?.let {
                     it.id = it.makeId()
                     // Only the config whose group id equals the response's emsConfigId is marked
                     // default.
                     if (group.emsconfigId == response.data.emsConfigId){
                         it.isDefault = true
                     }
                     it.emsconfigId = group.emsconfigId
                     it.sort = index
                     configList.add(it)
                 }
            }
            ObjectBox.boxFor(EmsConfigBean::class.java).put(configList)
        }
    }
}
