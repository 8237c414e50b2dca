/*
 * Downloads the preset list and replaces the locally stored presets with it. getComplexList wraps
 * the request in safeApiCall; the success block clears the box, attaches each preset so its
 * configList can be filled from configs, then saves.
 */
package com.zenlerel.mofitapp.data.model.repository

import com.zenlerel.common.base.BaseRepository
import com.zenlerel.mofitapp.data.model.api.apiService
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mvvmcore.state.ResultState

class CompexConfigRepository : BaseRepository() {

    /**
     * 列表
     */
    suspend fun getComplexList(): ResultState<ArrayList<EmsPreConfigResponse>> {
        return safeApiCall(
            call = { requestComplexList() },
            errorMessage = "获取数据失败!",
        )
    }

    private suspend fun requestComplexList(): ResultState<ArrayList<EmsPreConfigResponse>> {
        val response = apiService.getEmsPreList()
        return executeResponse(response, successBlock = {
            val configPresetBox = ObjectBox.boxFor(EmsPreConfigResponse::class.java)
            configPresetBox.removeAll()
            response.data.forEach { configPreset->
                configPresetBox.attach(configPreset)
                configPreset.configs?.forEach { config ->
                    configPreset.configList.add(config)
                }
            }
            if (response.data.isNotEmpty()){
                configPresetBox.put(response.data)
            }
        })
    }
}
