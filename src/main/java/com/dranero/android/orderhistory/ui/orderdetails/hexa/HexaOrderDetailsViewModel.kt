/*
 * Loads the details of one order, whose id is read from the navigation arguments at construction.
 * Loading, Success and Error states are exposed through a StateFlow, and one-off intents go
 * through a SharedFlow. The loaded order is cached for reorder, and retry repeats the load with
 * the same id.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.GetOrderDetailsUseCase
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.SendReorderUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HexaOrderDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val reorderUseCase: SendReorderUseCase,
    private val configuration: OrderHistoryConfiguration,
) : ViewModel() {
    /**
     * Set only after a successful load and read by reorder; it stays null after an error.
     */
    var order: Order? = null
        private set

    private val _stateView = MutableStateFlow<OrderDetailsState>(OrderDetailsState.Loading)
    val stateView: StateFlow<OrderDetailsState> = _stateView

    private val _intentEffect = MutableSharedFlow<OrderDetailsIntent>()
    public val intentEffect: SharedFlow<OrderDetailsIntent> = _intentEffect.asSharedFlow()

    private var orderId: String? = null

    init {
        // The id is read once and kept for retry; a null id is passed on as an empty string.
        orderId = OrderDetailsHexaFragmentArgs.fromSavedStateHandle(savedStateHandle).orderId
        getOrderDetails(orderId ?: "")
    }

    fun retry() {
        getOrderDetails(orderId = orderId ?: "")
    }

    /**
     * Only a Success state is rewritten, with the Pix flag cleared; Loading and Error pass through
     * unchanged.
     */
    fun dismissPixAlert() {
        _stateView.update { currentState ->
            if (currentState is OrderDetailsState.Success) {
                OrderDetailsState.Success(
                    currentState.detailsState.copy(
                        isGpaPixPaymentMethod = false
                    )
                )
            } else {
                currentState
            }
        }
    }

    private fun getOrderDetails(orderId: String) = viewModelScope.launch {
        // Loading is set first so that a retry after an error shows progress again.
        _stateView.value = OrderDetailsState.Loading

        // A thrown exception and a null result both end in Error. On success, the order is cached
        // and the intent emitted before Success is published.
        runCatching { getOrderDetailsUseCase(orderId = orderId) }.onSuccess {
            if (it == null) _stateView.value = OrderDetailsState.Error else {
                order = it.order
                intent(OrderDetailsIntent.SendOrderDetailsEvent(it.order))
                _stateView.value = OrderDetailsState.Success(detailsState = it)
            }
        }.onFailure {
            _stateView.value = OrderDetailsState.Error
        }
    }

    fun reorder(buttonLabel: String) {
        viewModelScope.launch {
            // Returns early when no order is loaded; navigation is sent only when the use case
            // returns true.
            if (reorderUseCase(order?.items ?: return@launch)) {
                intent(
                    OrderDetailsIntent.NavigateTo(
                        OrderDetailsDirections.Reorder(buttonLabel)
                    )
                )
            }
        }
    }

    /**
     * The shared flow has no replay, so an intent emitted while nothing collects is not delivered
     * later.
     */
    fun intent(action: OrderDetailsIntent): Job = viewModelScope.launch { _intentEffect.emit(action) }

    fun isErpNumberEnabled() = configuration.isErpOrderNumberPrioritized
}
