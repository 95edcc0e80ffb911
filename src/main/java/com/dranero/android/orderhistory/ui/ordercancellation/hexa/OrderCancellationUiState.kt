/*
 * Lists the cancellation screen's two page states: loading, or the reasons paired with a flow of
 * the form's own state.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import com.dranero.android.orderhistory.models.CancellationReason
import kotlinx.coroutines.flow.StateFlow

internal sealed interface OrderCancellationUiState {
    object Loading : OrderCancellationUiState
    data class Reasons(
        val reasons: List<CancellationReason>,
        var formState: StateFlow<OrderCancellationFormState>,
    ) : OrderCancellationUiState
}
