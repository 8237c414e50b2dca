/*
 * Fetches EMS configuration lists from the server in the background and caches them in the local
 * ObjectBox store. doWork starts four requests in parallel: three getEmsList calls with different
 * devType values and one getEmsPreList call. It then waits for all of them and flattens the three
 * list results through getConfigList into one list of EmsConfigBean. That list is stored only when
 * all three requests succeed, while the pre-config result is stored on its own whenever it
 * succeeds.
 */
package com.zenlerel.mofitapp.ui.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenlerel.mofitapp.data.model.api.getApiService
import com.zenlerel.mofitapp.data.model.bean.EmsConfigBean
import com.zenlerel.mofitapp.data.model.bean.EmsConfigResponse
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.db.ObjectBox
import com.zenlerel.mvvmcore.ext.executeResponse
import com.zenlerel.mvvmcore.network.ExceptionHandle
import com.zenlerel.mvvmcore.state.ResultState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetConfigWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return coroutineScope {
            // Each async block catches its own exception and yields ResultState.Error, so one
            // failed request does not cancel its sibling requests inside coroutineScope.
            val deferred1 = async {
                try {
                    val normalPermissionsResponse =
                        getApiService().getEmsList(devType = 1)
                    normalPermissionsResponse.executeResponse()
                } catch (e: Exception) {
                    ResultState.Error(ExceptionHandle.handleException(e))
                }
            }
            val deferred3 = async {
                try {
                    val normalPermissionsResponse =
                        getApiService().getEmsList(devType = 12)
                    normalPermissionsResponse.executeResponse()
                } catch (e: Exception) {
                    ResultState.Error(ExceptionHandle.handleException(e))
                }
            }
            val deferred10 = async {
                try {
                    val normalPermissionsResponse =
                        getApiService().getEmsList(devType = 15)
                    normalPermissionsResponse.executeResponse()
                } catch (e: Exception) {
                    ResultState.Error(ExceptionHandle.handleException(e))
                }
            }
            val deferredCompex = async {
                try {
                    val normalPermissionsResponse =
                        getApiService().getEmsPreList()
                    normalPermissionsResponse.executeResponse()
                } catch (e: Exception) {
                    ResultState.Error(ExceptionHandle.handleException(e))
                }
            }
            val normalPermissions = deferred1.await()
            val muscleRelaxPermissions = deferred3.await()
            val personalPermissions = deferred10.await()
            val pairEmsPermissions = deferredCompex.await()

            val allList: MutableList<EmsConfigBean> = mutableListOf()
            // The call order sets the order of allList: devType 1 entries first, then 12, then 15.
            // Sort values restart at 0 for each list.
            getConfigList(normalPermissions, allList)
            getConfigList(muscleRelaxPermissions, allList)
            getConfigList(personalPermissions, allList)
            val box = ObjectBox.boxFor(EmsConfigBean::class.java)
            // When all three requests succeed, the config table is cleared and refilled with this
            // fetch's result, never merged with older rows.
            if (normalPermissions is ResultState.Success &&
                muscleRelaxPermissions is ResultState.Success &&
                personalPermissions is ResultState.Success
            ) {
                box.removeAll()
                box.put(allList)
            }

            when (pairEmsPermissions) {
                is ResultState.Success -> {
                    val box2 = ObjectBox.boxFor(EmsPreConfigResponse::class.java)
                    // Each item is attached to box2 before its nullable configs are copied into
                    // configList. A null configs leaves configList unchanged.
                    pairEmsPermissions.data.forEach {
                        box2.attach(it)
                        it.configs?.forEach { config ->
                            it.configList.add(config)
                        }
                    }
                    // An empty result skips put, so existing pre-config rows stay. Nothing is
                    // removed here, unlike the config table.
                    if (pairEmsPermissions.data.isNotEmpty()) {
                        box2.put(pairEmsPermissions.data)
                    }
                }

                else -> {}
            }
            // Success is returned even when every request failed, so WorkManager will not retry
            // this work.
            Result.success()
        }
    }

    /**
     * Adds each response's non-null config to allList after giving it an id from makeId, its
     * emsconfigId, and its position as sort. Because index counts entries with a null config too,
     * sort values can skip numbers, for example 0, 2, 3. Error results and a null result list add
     * nothing.
     */
    private fun getConfigList(
        emsResult: ResultState<EmsConfigResponse>,
        allList: MutableList<EmsConfigBean>,
    ) {
        when (emsResult) {
            is ResultState.Success -> {
                emsResult.data.result?.forEachIndexed { index, response ->
                    response.config?.let { config ->
                        config.id = config.makeId()
                        // isDefault is only ever set to true here and never reset to false, so a
                        // non-matching config keeps whatever value it arrived with.
                        if (response.emsconfigId == emsResult.data.emsConfigId) {
                            config.isDefault = true
                        }
                        config.emsconfigId = response.emsconfigId
                        config.sort = index
                        allList.add(config)
                    }
                }
            }

            else -> {
            }
        }
    }
}
