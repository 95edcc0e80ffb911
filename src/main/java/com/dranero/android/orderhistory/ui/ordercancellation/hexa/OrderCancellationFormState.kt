package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.models.ReasonType

/**
 * The cancellation form: the reason picked, the text typed, the submit button's state and whether
 * the last request failed (with its alert shown). The text field takes input only while the typed
 * reason is picked, and asks for that reason's least number of characters.
 */
data class OrderCancellationFormState(
    val selectedReason: CancellationReason? = null,
    val typedReasonText: String? = null,
    val buttonState: State = State.DISABLED,
    val hasError: Boolean = false,
    val showAlert: Boolean = false
) {
    val minReasonTextLength: Int
        get() = selectedReason?.minLength ?: 0

    val enabled: Boolean
        get() = selectedReason?.type == ReasonType.TEXT
}
