/*
 * Loads the reasons and sends the cancellation in viewModelScope. Each result is published to
 * LiveData that the screen observes.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.reason

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.orderhistory.models.api.ReasonResponse
import com.dranero.android.orderhistory.usecase.cancellation.SubmitCancellationReasonUseCase
import kotlinx.coroutines.launch

/**
 * The legacy reason screen's state: the listed reasons and the outcome of a cancellation request.
 */
class CancellationReasonViewModel(
    private val cancellationReasonUseCase: CancellationReasonUseCase,
    private val cancellationRequestUseCase: SubmitCancellationReasonUseCase
) : ViewModel() {

    private val _reasons = MutableLiveData<List<ReasonResponse>>()
    /**
     * The read-only views keep every write inside this class.
     */
    val reasons: LiveData<List<ReasonResponse>> = _reasons

    private val _cancelled = MutableLiveData<Boolean>()
    val cancelled: LiveData<Boolean> = _cancelled

    fun loadReasons() = viewModelScope.launch {
        // A failed load publishes an empty list, so the screen shows no options rather than an
        // error.
        _reasons.value = runCatching { cancellationReasonUseCase() }.getOrDefault(emptyList())
    }

    fun cancelOrder(orderNumber: String, reason: String) = viewModelScope.launch {
        // Publishes true only when the request's result succeeded. Each call overwrites the last
        // value, and LiveData replays it to any new observer.
        _cancelled.value = cancellationRequestUseCase(reason, orderNumber).isSuccess
    }
}
