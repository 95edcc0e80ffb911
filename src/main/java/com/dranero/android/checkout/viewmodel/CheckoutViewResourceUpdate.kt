/*
 * A state reducer that copies the checkout view state, replacing only its view resource with the
 * one given at construction.
 */
package com.dranero.android.checkout.viewmodel

class CheckoutViewResourceUpdate(val viewResource: CheckoutContentHexaDsmViewModel.CheckoutViewResource) :
    (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState =
        setState.copy(viewResource = viewResource)

}
