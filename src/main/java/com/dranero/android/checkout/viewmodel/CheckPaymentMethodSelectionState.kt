/*
 * A state reducer that returns a copy of the checkout view state with the payment method card
 * rebuilt from the list captured at construction, with false as its second argument. All other
 * fields carry over unchanged.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO

internal class CheckPaymentMethodSelectionState (private val paymentMethodList: List<PaymentMethod>)
    : Function1<CheckoutContentHexaDsmViewModel.CheckoutViewState, CheckoutContentHexaDsmViewModel.CheckoutViewState> {
    override fun invoke(state: CheckoutContentHexaDsmViewModel.CheckoutViewState): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return state.copy(paymentMethodCard = PaymentMethodCardVO(paymentMethodList, false))
    }
}
