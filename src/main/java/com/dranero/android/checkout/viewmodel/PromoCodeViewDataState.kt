/*
 * Reducer that copies the state with showPromoCode set to the flag given at construction, so the
 * same instance always yields the same value.
 */
package com.dranero.android.checkout.viewmodel

internal class PromoCodeViewDataState(
    private val shouldShowCouponPromoCode: Boolean
) : (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        showPromoCode = shouldShowCouponPromoCode
    )

}
