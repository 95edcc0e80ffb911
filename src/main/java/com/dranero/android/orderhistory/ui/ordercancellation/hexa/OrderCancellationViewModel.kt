/*
 * Drives an order-cancellation screen. On creation it loads cancellation reasons and exposes them
 * together with a shared form state, then turns each view intent into a form-state update.
 * Selecting a reason or typing text sets which reason counts and whether the submit button is
 * enabled. Submit sends the resolved reason text with the order number. A failure re-enables the
 * button and raises error and alert flags, while a success emits a one-shot navigation effect
 * carrying the order number and reason.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.models.ReasonType
import com.dranero.android.orderhistory.models.api.CancellationForSegment
import com.dranero.android.orderhistory.usecase.cancellation.GetCancellationReasonsUseCase
import com.dranero.android.orderhistory.usecase.cancellation.SubmitCancellationReasonUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderCancellationViewModel(
    savedState: SavedStateHandle,
    private val getCancellationReasonsUseCase: GetCancellationReasonsUseCase,
    private val submitCancellationReasonUseCase: SubmitCancellationReasonUseCase
) : ViewModel() {

    sealed interface ViewIntent {
        data class SelectReason(val reason: CancellationReason) : ViewIntent
        data class TextTyped(val text: String) : ViewIntent
        object Submit : ViewIntent
        object DismissAlert : ViewIntent
    }

    sealed interface ViewEffect {
        data class NavigateToSuccess(val cancellationForSegment: CancellationForSegment) : ViewEffect
    }

    // State management
    private val _viewState = MutableStateFlow<OrderCancellationUiState>(OrderCancellationUiState.Loading)
    
    internal val viewState: StateFlow<OrderCancellationUiState> = _viewState
    // Side effects
    private val _viewEffect = MutableSharedFlow<ViewEffect>()
    /**
     * With no replay, an effect emitted while nothing collects is not replayed to a collector that
     * arrives later.
     */
    internal val viewEffect = _viewEffect.asSharedFlow()

    // From arguments navigation
    val order = OrderCancellationFragmentArgs.fromSavedStateHandle(savedState).order
    /**
     * Kept apart from the view state and handed to the Reasons state as a flow, so form changes
     * reach the UI without replacing the view state.
     */
    private val reasonsFormState = MutableStateFlow(OrderCancellationFormState())

    init {
        fetchCancellationReasons()
    }

    internal fun handleViewIntent(intent: ViewIntent) {
        when (intent) {
            is ViewIntent.SelectReason -> onReasonSelected(intent.reason)
            is ViewIntent.TextTyped -> onReasonTyped(intent.text)
            is ViewIntent.Submit -> onSubmitReason()
            is ViewIntent.DismissAlert -> onDismissAlert()
        }
    }

    private fun fetchCancellationReasons() = viewModelScope.launch {
        val reasons = getCancellationReasonsUseCase()
        _viewState.update {
            OrderCancellationUiState.Reasons(
                reasons = reasons, formState = reasonsFormState
            )
        }

        // With no reasons to choose from, a TEXT-type placeholder reason is preselected, so typing
        // non-blank text alone can enable submit.
        if (reasons.isEmpty()) {
            reasonsFormState.update { currentFormState ->
                currentFormState.copy(selectedReason = CancellationReason("", ReasonType.TEXT, 0))
            }
        }
    }

    /**
     * Picking a reason discards any typed text; a BULLET reason enables the button at once, while
     * a TEXT reason leaves it disabled until text is typed.
     */
    private fun onReasonSelected(reason: CancellationReason) {
        reasonsFormState.update { currentFormState ->
            currentFormState.copy(
                selectedReason = reason,
                typedReasonText = null,
                buttonState = if (reason.type == ReasonType.BULLET) State.DEFAULT else State.DISABLED
            )
        }
    }

    /**
     * Enables the button only when the selected reason is TEXT and the text is not blank, so
     * typing only spaces keeps it disabled.
     */
    private fun onReasonTyped(text: String) {
        reasonsFormState.update { currentFormState ->
            currentFormState.copy(
                typedReasonText = text,
                buttonState = if (currentFormState.selectedReason?.type == ReasonType.TEXT && !text.isBlank()) State.DEFAULT else State.DISABLED
            )
        }
    }

    private fun onSubmitReason() = viewModelScope.launch {
        val formState = reasonsFormState.value

        // Show the loading state only when the selected reason is complete
        if (formState.selectedReason?.type == ReasonType.TEXT && !formState.typedReasonText.isNullOrEmpty() ||
            formState.selectedReason?.type == ReasonType.BULLET
        ) {
            reasonsFormState.update {
                it.copy(buttonState = State.LOADING, hasError = false, showAlert = false)
            }
        }

        // This call is made even when the reason is incomplete; in that case the button is not
        // switched to loading first.
        val result = submitCancellationReasonUseCase(
            getReason(reason = formState.selectedReason, typedReasonText = formState.typedReasonText),
            order.orderNumber
        )

        // The button returns to DEFAULT and both flags are set; DismissAlert later clears only the
        // alert, leaving hasError true.
        if (result.isFailure) {
            reasonsFormState.update {
                it.copy(buttonState = State.DEFAULT, hasError = true, showAlert = true)
            }
        }

        if (result.isSuccess) {
            // The reason is resolved the same way as for the submission above.
            val cancellationForSegment = CancellationForSegment(
                orderId = order.orderNumber,
                reason = getReason(reason = formState.selectedReason, typedReasonText = formState.typedReasonText),
                customerEmail = formState.typedReasonText.orEmpty()
            )
            _viewEffect.emit(ViewEffect.NavigateToSuccess(cancellationForSegment))
        }
    }

    private fun onDismissAlert() {
        reasonsFormState.update {
            it.copy(showAlert = false)
        }
    }

    /**
     * A TEXT reason resolves to the typed text and any other reason to its own text; a null reason
     * or null typed text yields an empty string.
     */
    private fun getReason(reason: CancellationReason?, typedReasonText: String?) =
        if (reason?.type == ReasonType.TEXT) typedReasonText.orEmpty() else reason?.reason.orEmpty()
}
