/*
 * Wraps sending the DismissAlert intent in a no-argument function object, so it can be passed
 * wherever a () -> Unit callback is expected.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import kotlin.jvm.internal.Lambda

internal class DismissAlertAction(
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
) : Lambda<Unit>(0),
    Function0<Unit> {

    override operator fun invoke() {
        sendIntent(OrderCancellationViewModel.ViewIntent.DismissAlert)
    }
}
