/*
 * Supplies the home screen with banners, training totals and either a paged course list or a list
 * of preset configs, each through its own LiveData. getData is the only entry point. A refresh
 * loads every source again and resets paging, while a load-more only fetches the next course page.
 * Results arrive from background requests and are published with postValue. The offset field is
 * the shared paging state between successive getTrainList calls.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenlerel.common.model.bean.BannerBean
import com.zenlerel.common.network.stateCallback.ListDataUiState
import com.zenlerel.common.utils.CommonSpUtils
import com.zenlerel.moduletrain.data.api.getTrainService
import com.zenlerel.moduletrain.data.model.CourseListResponse
import com.zenlerel.mofitapp.data.model.api.getApiService
import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.bean.TotalTrainResponse
import com.zenlerel.mofitapp.data.model.repository.CompexConfigRepository
import com.zenlerel.mvvmcore.ext.requestApi
import com.zenlerel.mvvmcore.ext.requestNoCheck
import com.zenlerel.mvvmcore.state.ResultState
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Describe home的viewmodel
 */
class HomeViewModel: BaseViewModel() {
    /** 分页偏移量*/
    private var offset = 0
    /**
     * Each private mutable holder is exposed below as a read-only LiveData, so only this view
     * model can publish values.
     */
    private val _bannerDataUiState: MutableLiveData<List<BannerBean>> = MutableLiveData()
    private val _trainDataUiState: MutableLiveData<TotalTrainResponse> = MutableLiveData()
    private val _listDataUiState: MutableLiveData<ListDataUiState<CourseListResponse>> = MutableLiveData()
    private val _compexListDataUiState: MutableLiveData<ListDataUiState<EmsPreConfigResponse>> = MutableLiveData()
    private val mRepository = CompexConfigRepository()

    val bannerDataState: LiveData<List<BannerBean>> = _bannerDataUiState

    val trainDataState: LiveData<TotalTrainResponse> = _trainDataUiState

    val listDataUiState: LiveData<ListDataUiState<CourseListResponse>> = _listDataUiState

    val compexListDataUiState: LiveData<ListDataUiState<EmsPreConfigResponse>> = _compexListDataUiState


    private fun getTrainingVolume() {
        requestNoCheck({
            val requestParam = HashMap<String,Any>()
            requestParam["userId"] = CommonSpUtils.getUserId()
            requestParam["eType"] = arrayListOf(6)
            getApiService().getTotalTrain(requestParam)
        },{
            // A non-zero code posts nothing, so observers keep the previous totals.
            if (it.code == 0) _trainDataUiState.postValue(it.data)
        })
    }

    private fun getBannerData() {
        requestNoCheck({
            getApiService().getBanner()
        },{
            if (it.code == 0) _bannerDataUiState.postValue(it.data)
        })
    }

    /**
     * With isRefresh false, isNanos is ignored and only the next course page is requested.
     */
    fun getData(isRefresh: Boolean,isNanos: Boolean = false) {
        if (isRefresh) {
            getBannerData()
            getTrainingVolume()
            if (isNanos) {
                getConfigList()
            }else{
                getTrainList(isRefresh)
            }
        }else{
            getTrainList(isRefresh)
        }
    }


    /**
     * Pages are 10 items long: a refresh starts at offset 0, and each load-more adds 10, so the
     * calls go 0, 10, 20 and so on.
     */
    private fun getTrainList(isRefresh: Boolean) {
        if (isRefresh){
            offset = 0
        }else{
            offset += 10
        }
        // Remembers the offset this call set, so the error path can tell whether a later call has
        // moved it since.
        val pageOffset = offset
        requestApi({
            val requestParam = HashMap<String,Any>()
            requestParam["userId"] = CommonSpUtils.getUserId()
            requestParam["limit"] = 10
            requestParam["offset"] = offset
            requestParam["status"] = 0
            getTrainService().getTrainPlanList(requestParam)
        },{
            _listDataUiState.postValue(ListDataUiState(true, isRefresh = isRefresh,isEmpty = it.isEmpty(), hasMore = it.hasMore(offset), isRefreshEmpty = isRefresh &&it.isEmpty(),result = it.result!!))
        },{
            // A failed load-more steps back one page so the next attempt asks for the same page
            // again. For example, 20 becomes 30, fails and returns to 20. The check skips this if
            // another call has already changed the offset.
            if (!isRefresh && offset == pageOffset) offset -= 10
            _listDataUiState.postValue(ListDataUiState(false,errorMsg = it.errorMsg,result = mutableListOf(), isRefresh = isRefresh))
        })
    }

    private fun getConfigList() {
        // The cache read and the server request run in one IO coroutine, which is why results are
        // posted rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            // show the locally cached configs first, then refresh from the server
            val configList = EmsPreConfigResponse.queryList()
            // A null or empty cache posts nothing here, so observers see only the server result.
            if (!configList.isNullOrEmpty()) {
                _compexListDataUiState.postValue(ListDataUiState(true, isRefresh = true, isEmpty = false, hasMore = false, isRefreshEmpty = false, result = configList))
            }
            val listResult = mRepository.getComplexList()
            when (listResult) {
                is ResultState.Success -> {
                    // Every success replaces whatever the cache showed, even with an empty list.
                    // hasMore is false because this request takes no offset.
                    _compexListDataUiState.postValue(ListDataUiState(true, isRefresh = true, isEmpty = listResult.data.isEmpty(), hasMore = false, isRefreshEmpty = listResult.data.isEmpty(),result = listResult.data))
                }
                is ResultState.Error -> {
                    // Posts null on error, so observers of compexListDataUiState must accept a
                    // null value.
                    _compexListDataUiState.postValue(null)
                }
            }
        }
    }
}
