/*
 * Loads recommended courses ten at a time and exposes each outcome as a ListDataUiState through
 * read-only LiveData. The offset field is shared across calls: a refresh resets it to zero, and
 * each success advances it by ten.
 */
package com.zenlerel.moduletrain.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlerel.common.network.stateCallback.ListDataUiState
import com.zenlerel.moduletrain.data.api.trainService
import com.zenlerel.moduletrain.data.model.RecommendCourse
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

class RecommendViewModel : BaseViewModel() {
    private val _listDataUiState = MutableLiveData<ListDataUiState<RecommendCourse>>()
    val listDataUiState: LiveData<ListDataUiState<RecommendCourse>> = _listDataUiState

    private var offset = 0
    fun getRecommendList(isRefresh: Boolean) {
        if (isRefresh)
            offset = 0
        requestApi({
            HashMap<String, Any>().apply {
                put("type", 2)
                put("limit", 10)
                put("offset", offset)
                put("interLimit", 1000)
            }.let {
                trainService.getRecommendColumn(it)
            }
        }, {
            // The offset is advanced before hasMore is checked, so after the first page hasMore
            // receives 10. A failed request leaves offset unchanged, so the next call asks for the
            // same page again.
            offset += 10
            val uiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(offset),
                listData = it.result as ArrayList<RecommendCourse>,
                isFirstEmpty = isRefresh && it.isEmpty()
            )
            _listDataUiState.postValue(uiState)
        }, {
            // An error posts an empty list with hasMore false, and marks neither isEmpty nor
            // isFirstEmpty, so an empty-list state means a successful response with no results.
            val uiState = ListDataUiState(
                isSuccess = false,
                isRefresh = isRefresh,
                errMessage = it.errorMsg,
                isEmpty = false,
                hasMore = false,
                listData = arrayListOf<RecommendCourse>(),
                isFirstEmpty = false
            )
            _listDataUiState.postValue(uiState)
        })
    }
}
