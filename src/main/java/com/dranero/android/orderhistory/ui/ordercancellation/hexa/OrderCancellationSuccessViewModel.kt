/*
 * Runs the reorder button on the cancellation success screen. The order id comes from the screen's
 * navigation arguments in the saved state. A Reorder intent logs the click, shows the button as
 * loading and fetches the order details, then passes the items to the reorder use case. A reorder
 * the use case accepts emits NavigateToCart as a one-shot effect, while a rejected reorder or a
 * failed fetch puts the button back to its default state.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.event.OrderDetailsTracking
import com.dranero.android.orderhistory.ui.ordercancellation.finish.hexa.OrderCancellationSuccessFragmentArgs
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.GetOrderDetailsUseCase
import com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase.SendReorderUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderCancellationSuccessViewModel(
    savedState: SavedStateHandle,
    configuration: OrderHistoryConfiguration,
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val reorderUseCase: SendReorderUseCase,
    private val orderDetailsTracking: OrderDetailsTracking,
) : ViewModel() {

    /**
     * The initial button state depends only on whether the configuration enables reorder.
     */
    private val _viewState = MutableStateFlow(ReorderState(configuration.isReorderEnabled))
    internal val viewState: StateFlow<ReorderState> = _viewState

    /**
     * With no replay and no buffer, emit suspends until every collector has taken the effect, and
     * an effect emitted while nothing is collecting is dropped.
     */
    private val _viewEffect: MutableSharedFlow<ViewEffect> = MutableSharedFlow()
    internal val viewEffect: SharedFlow<ViewEffect> = _viewEffect

    private var orderId =
        OrderCancellationSuccessFragmentArgs.fromSavedStateHandle(savedState).orderId

    internal fun handleViewIntent(intent: ViewIntent) {
        when (intent) {
            is ViewIntent.Reorder -> handleReorder(intent)
        }
    }

    private fun handleReorder(viewIntent: ViewIntent.Reorder) {
        // Tracking runs synchronously on every tap, before the fetch starts.
        orderDetailsTracking.trackReorderButtonClicked(viewIntent.buttonLabel)
        viewModelScope.launch {
            _viewState.update { it.copy(buttonState = State.LOADING) }
            // runCatching catches any Throwable the use case throws and turns it into a failure
            // result.
            val result = kotlin.runCatching { getOrderDetailsUseCase(orderId) }
            // This yields null when the fetch failed or when the details, the order or its items
            // are null.
            result.getOrNull()?.order?.items?.let { orderItems ->
                if (reorderUseCase(orderItems)) {
                    _viewEffect.emit(ViewEffect.NavigateToCart)
                } else {
                    _viewState.update { it.copy(buttonState = State.DEFAULT) }
                }
            } ?: run {
                if (result.isFailure) {
                    _viewState.update { it.copy(buttonState = State.DEFAULT) }
                }
            }
        }
    }

    internal interface ViewIntent {
        data class Reorder(val buttonLabel: String) : ViewIntent
    }

    sealed interface ViewEffect {
        object NavigateToCart : ViewEffect
    }
}
