package com.dranero.android.crs.features.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.R
import com.dranero.android.crs.common.coroutines.ProviderContext
import com.dranero.android.crs.common.extensions.FlowState
import com.dranero.android.crs.common.extensions.postError
import com.dranero.android.crs.common.extensions.postErrorResource
import com.dranero.android.crs.common.extensions.postLoading
import com.dranero.android.crs.common.extensions.postSuccess
import com.dranero.android.crs.domain.usecase.history.TicketHistoryUseCase
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.ErrorStatusCode
import kotlinx.coroutines.launch

/**
 * The POC's requests page by page: a refresh starts again from the first page, each further page
 * is appended by the screen. No requests at all is the error state (the screen offers a new
 * request); a refused or failed request is the error message (the screen's no-connection view).
 * A page past the last one adds nothing.
 */
class HistoryViewModel(
    private val ticketHistoryUseCase: TicketHistoryUseCase,
    private val context: ProviderContext
) : ViewModel() {

    private val _viewState = MutableLiveData<FlowState<List<TicketHistoryModel>>>()
    val viewState: LiveData<FlowState<List<TicketHistoryModel>>>
        get() = _viewState

    private val _refreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean>
        get() = _refreshing

    fun refreshHistories() {
        ticketHistoryUseCase.resetPage()
        _refreshing.value = true
        loadMore()
    }

    fun loadMore() {
        viewModelScope.launch(context.main) {
            ticketHistoryUseCase.listTicketHistories(
                onSuccess = { histories ->
                    _refreshing.value = false
                    if (histories.isNotEmpty()) _viewState.postSuccess(histories)
                },
                onError = { error ->
                    _refreshing.value = false
                    if (error.code == ErrorStatusCode.EMPTY.code) {
                        _viewState.postError(error)
                    } else {
                        _viewState.postErrorResource(R.string.historyLoadError)
                    }
                }
            )
        }
    }

    /**
     * The pages shown so far are dropped, so a later view starts from the first page without them.
     */
    fun clearState() {
        ticketHistoryUseCase.resetPage()
        _viewState.postLoading(android.view.View.GONE)
    }
}
