/*
 * Renders the payment selection screen by reading the view model's state as Compose state and
 * passing it, with the fragment's handlers, into PaymentMethodList, so each new state value
 * recomposes the list.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

internal class PaymentSelectionComposeContent(
    private val fragment: PaymentSelectionComposeFragment
) {

    @Composable
    operator fun invoke() {
        // The no-argument collectAsState applies only to a StateFlow, so the first frame shows its
        // current value instead of waiting for an emission.
        val state by fragment.viewModel.state.collectAsState()
        // Each handler is a bound reference to a fragment method, so user actions in the list go
        // straight back to the fragment.
        PaymentMethodList(
            state = state,
            onFaqLinkClicked = fragment::onFaqLinkClicked,
            onPaymentMethodSelected = fragment::onPaymentMethodSelected,
            payWithPointsPaymentMethod = fragment::payWithPointsPaymentMethod,
            onFinishButtonClicked = fragment::onFinishButtonClicked,
            onBackButtonClicked = fragment::onBackButtonClicked
        )
    }
}
