/*
 * Reducer that replaces the state's payment method card with a new PaymentMethodCardVO built from
 * the selected payment methods given at construction.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO

internal class PaymentSelectedMethodsState(
    private val paymentSelectedList: List<PaymentMethod>
) : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    /**
     * The old card is replaced whole rather than merged, and the second constructor argument is
     * always false.
     */
    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        paymentMethodCard = PaymentMethodCardVO(
            paymentSelectedList,
            false
        )
    )

}
