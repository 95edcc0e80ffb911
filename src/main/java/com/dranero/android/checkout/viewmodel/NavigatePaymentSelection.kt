/*
 * Builds the view effect that navigates to payment selection. It pairs the account id captured at
 * construction with the cart and vendor ids, which are read from the view model at call time.
 */
package com.dranero.android.checkout.viewmodel

internal class NavigatePaymentSelection(private val accountId: String, private val viewModel: CheckoutContentHexaDsmViewModel)
    : Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToPaymentSelection(
            accountId,
            viewModel.getCartId(),
            viewModel.getVendorId()
        )
    }
}
