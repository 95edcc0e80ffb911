/*
 * Wraps sending the Submit intent in a no-argument function object used as a click callback.
 * SubmitAndAlertItemContent remembers one per sendIntent.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import kotlin.jvm.internal.Lambda

internal class SubmitClickAction(
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override operator fun invoke() {
        sendIntent(OrderCancellationViewModel.ViewIntent.Submit)
    }
}
