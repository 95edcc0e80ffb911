/*
 * Holds a par list and the result of adding one item to it as LiveData for the screen to observe.
 * getParList and addItemToParList each run in viewModelScope, post Loading, then post Success or
 * Error depending on how the repository call ends. getParList turns a null list into an Error.
 * containsItem checks a loaded list for an id, and trackAddButtonClick sends the add-button event
 * to the segment tracker.
 */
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

class AddButtonToParListViewModel(
    private val rioRepository: RioRepository,
    private val segmentTracker: RioSegmentTracker
) : ViewModel() {
    private val _parList = MutableLiveData<Result5<ParList>>()
    val parListLiveData: LiveData<Result5<ParList>> get() = _parList

    private val _addItemResult = MutableLiveData<Result5<Unit>>()
    val addItemResultLiveData: LiveData<Result5<Unit>> get() = _addItemResult
    val loadingLiveData = MutableLiveData<Boolean>(false)

    fun getParList() {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so if Success follows before that
            // dispatch, observers may see only the later value and miss Loading.
            _parList.postValue(Result5.Loading)
            runCatching {
                rioRepository.getParList()
            }.onSuccess { parList ->
                parList?.apply {
                    // Reached only for a non-null list. A null result posts an Error after Loading.
                    _parList.postValue(Result5.Success(this))
                } ?: _parList.postValue(Result5.Error(IllegalStateException("No par list returned")))
            }.onFailure { throwable ->
                _parList.postValue(Result5.Error(throwable))
            }
        }
    }

    fun addItemToParList(parItemId: String?) {
        viewModelScope.launch {
            _addItemResult.postValue(Result5.Loading)
            runCatching {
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
                // A null parItemId skips the repository call, yet runCatching still succeeds, so
                // Success(Unit) is posted without any request being sent.
                _addItemResult.postValue(Result5.Success(Unit))
            }.onFailure { throwable ->
                _addItemResult.postValue(Result5.Error(throwable))
            }
        }
    }

    fun trackAddButtonClick(vendorItemId: String) {
        // Only vendorItemId varies; the event name and screen name are fixed enum values.
        segmentTracker.trackParListAdded(
            ParListAddedParams(
                segmentEventEnum = ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_BUTTON.value,
                screenName = ParSegmentEventEnum.SEGMENT_PAR_LIST_ADD_SCREEN_NAME.value,
                vendorItemId = vendorItemId
            )
        )
    }

    fun containsItem(
        parList: ParList,
        parItemId: String?,
    ): Boolean {
        // Matches by exact id equality: with item ids "a" and "b", the id "b" gives true and "c"
        // gives false.
        return if (parList.items.isEmpty()) false else parList.items
            .any { parItem ->
                parItem.id == parItemId
            }
    }
}
