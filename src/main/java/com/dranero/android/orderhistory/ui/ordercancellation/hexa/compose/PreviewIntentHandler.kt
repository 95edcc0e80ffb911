/*
 * A single shared (ViewIntent) -> Unit sink that discards every intent it gets, so it can fill any
 * sendIntent parameter without side effects.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import kotlin.jvm.internal.Lambda

internal object PreviewIntentHandler : Lambda<Unit>(1),
    Function1<OrderCancellationViewModel.ViewIntent, Unit> {

    // The preview ignores all intents.
    override operator fun invoke(it: OrderCancellationViewModel.ViewIntent) {
    }
}
