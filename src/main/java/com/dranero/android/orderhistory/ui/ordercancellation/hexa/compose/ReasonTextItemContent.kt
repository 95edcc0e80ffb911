/*
 * Renders the free-text cancellation reason field as a lazy list item. InputReason gets its inputs
 * from the form state, and its onChange is sendIntent itself, so it reports edits as ViewIntents.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFormState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import androidx.compose.foundation.lazy.LazyItemScope

internal class ReasonTextItemContent(
    private val formState: OrderCancellationFormState,
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        // Text, minimum length and enabled flag all come from formState, so the field changes only
        // when a new form state arrives. The height is fixed at 120dp.
        InputReason(
            text = formState.typedReasonText,
            hint = stringResource(R.string.order_history_cancellation_text_hint),
            minChar = formState.minReasonTextLength,
            modifier = Modifier.height(120.dp),
            onChange = sendIntent,
            enabled = formState.enabled,
        )
    }
}
