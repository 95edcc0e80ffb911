package com.dranero.android.rio.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.rio.domain.tracker.enum_.ParSegmentEventEnum
import kotlinx.coroutines.launch
import unnamed.RioSegmentTracker
import unnamed.ParItemRequest
import unnamed.ParList
import unnamed.ParListAddedParams
import unnamed.Result5
import unnamed.RioRepository

class HEXAAddButtonToParListViewModel(
    private val rioRepository: RioRepository,
    private val segmentTracker: RioSegmentTracker
) : ViewModel() {

    private val _parList = MutableLiveData<Result5<ParList>>()
    val parListLiveData: LiveData<Result5<ParList>>
        get() = _parList

    /**
     * This is created during construction despite lazy, because parListStoreLiveData reads it in
     * its initializer.
     */
    private val _getParList by lazy { MutableLiveData<ParList>() }

    val parListStoreLiveData: LiveData<ParList> = _getParList

    private val _addItemResult = MutableLiveData<Result5<Unit>>()
    val addItemResultLiveData: LiveData<Result5<Unit>>
        get() = _addItemResult

    /**
     * Fetches the par list from the repository.
     * If the par list is not null, it is also kept in _getParList.
     */
    fun getParList() {
        viewModelScope.launch {
            // postValue can drop this Loading if the result is posted before the main thread
            // delivers it.
            _parList.postValue(Result5.Loading)
            // A null result posts an error to parListLiveData and nothing to parListStoreLiveData.
            runCatching {
                rioRepository.getParList()
            }.onSuccess { parList ->
                parList?.let { parListData ->
                    // Keep the par list in _getParList
                    _getParList.postValue(parListData)

                    // Also set it to parList so the subscriber can receive it
                    _parList.postValue(Result5.Success(parListData))
                } ?: _parList.postValue(Result5.Error(IllegalStateException("Par list is null")))
            }.onFailure { throwable ->
                _parList.postValue(Result5.Error(throwable))
            }
        }
    }

    fun addItemToParList(parItemId: String?) {
        viewModelScope.launch {
            _addItemResult.postValue(Result5.Loading)
            runCatching {
                // A null id skips the repository call but still posts Success.
                parItemId?.let {
                    // id and platformId both carry the same id, and the PAR value starts at 0.
                    rioRepository.putParItem(
                        ParItemRequest(
                            id = it,
                            platformId = it,
                            parValue = 0
                        )
                    )
                }
            }.onSuccess {
                _addItemResult.postValue(Result5.Success(Unit))
            }.onFailure { throwable ->
                _addItemResult.postValue(Result5.Error(throwable))
            }
        }
    }

    fun trackAddButtonClick(vendorItemId: String) {
        // This runs synchronously on the caller's thread, outside viewModelScope.
        segmentTracker.trackParListAdded(
            ParListAddedParams(
                segmentEventEnum = ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_BUTTON.value,
                screenName = ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_SCREEN_NAME.value,
                vendorItemId = vendorItemId
            )
        )
    }

    fun containsItem(
        parList: ParList?,
        parItemId: String?,
    ): Boolean {
        // A null or empty list gives false. A null parItemId matches only an item whose id is
        // null.
        return parList?.takeIf { it.items.isNotEmpty() }?.items
            ?.any { parItem ->
                parItem.id == parItemId
            } ?: false
    }
}
