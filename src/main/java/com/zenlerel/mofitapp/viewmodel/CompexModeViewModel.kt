/*
 * Loads the list of preset stimulation configurations for display. It first posts any locally
 * stored list and then the list returned by the repository, so observers may receive two values,
 * with the remote list replacing the local one. If the remote call does not succeed, the local
 * list stays shown.
 */
package com.zenlerel.mofitapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenlerel.mofitapp.data.model.bean.EmsPreConfigResponse
import com.zenlerel.mofitapp.data.model.repository.CompexConfigRepository
import com.zenlerel.mvvmcore.state.ResultState
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompexModeViewModel: BaseViewModel() {

    private val mRepository = CompexConfigRepository()

    private val _listDataUiState = MutableLiveData<ArrayList<EmsPreConfigResponse>>()
    val listDataUiState: LiveData<ArrayList<EmsPreConfigResponse>> = _listDataUiState

    /**
     * Each call starts a new load coroutine.
     */
    fun init() {
        getConfigList()
    }

    private fun getConfigList() {
        viewModelScope.launch(Dispatchers.IO) {
            val localList = EmsPreConfigResponse.CREATOR.queryList()
            // An empty or null local list is not posted, so observers see no empty list here.
            if (localList != null && localList.isNotEmpty()) {
                _listDataUiState.postValue(localList)
            }

            val result = mRepository.getComplexList()
            // A result that is not Success is ignored and nothing is posted.
            if (result is ResultState.Success<ArrayList<EmsPreConfigResponse>>) {
                _listDataUiState.postValue(result.data)
            }
        }
    }
}
