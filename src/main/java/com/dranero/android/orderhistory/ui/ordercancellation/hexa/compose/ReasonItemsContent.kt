/*
 * Renders one cancellation-reason row of a lazy list. The caller passes the item index, which
 * picks the reason from items and hands it to ItemOption with the shared form state and intent
 * callback.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.runtime.Composable
import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFormState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import androidx.compose.foundation.lazy.LazyItemScope

class ReasonItemsContent(
    private val items: List<CancellationReason>,
    private val formState: OrderCancellationFormState,
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
) {

    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
    ) {
        // items[index] throws for an index outside 0 until items.size, so the list's item count
        // must match items.
        ItemOption(
            currentState = formState,
            cancellationReason = items[index],
            sendIntent = sendIntent,
        )
    }
}
