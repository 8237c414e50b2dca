/*
 * Loads the current user's training records page by page and publishes each result or failure as
 * list UI state through LiveData. Passing isRefresh true restarts paging from the first page, and
 * each successful response advances the offset by ten before the state is built.
 */
package com.zenlerel.usercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.model.bean.AppListResponse
import com.zenlerel.common.network.stateCallback.ListDataUiState
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.network.AppException
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel
import com.zenlerel.usercenter.model.api.getApiService
import com.zenlerel.usercenter.model.bean.TrainRecordResponse

class TrainRecordsViewModel : BaseViewModel() {

    /**
     * Offset sent with the next request. It only advances on success, so a failed page is
     * requested again at the same offset.
     */
    private var offset = 0

    private val _listDataUiState = MutableLiveData<ListDataUiState<TrainRecordResponse>>()
    val listDataUiState: LiveData<ListDataUiState<TrainRecordResponse>> = _listDataUiState

    fun getTrainRecord(isRefresh: Boolean) {
        if (isRefresh) offset = 0
        requestApi({
            getApiService().getTrainRecords(HashMap<String, Any>().apply {
                this["userId"] = CommonSpUtils.userId
                this["limit"] = 10
                // After two successful loads this is 20, so the request asks for the ten records
                // starting at 20.
                this["offset"] = offset
            })
        }, { it: AppListResponse<TrainRecordResponse> ->
            offset += 10
            // hasMore receives the already-advanced offset, for example 10 after the first page.
            _listDataUiState.postValue(
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(offset),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.result ?: arrayListOf()
                )
            )
        }, { it: AppException ->
            _listDataUiState.postValue(
                ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
            )
        })
    }


}
