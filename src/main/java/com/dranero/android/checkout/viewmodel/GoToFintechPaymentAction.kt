/*
 * An action built around one order that yields an OrderSubmitGoToFintech view effect carrying that
 * order each time it is invoked.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.OrderInfo

internal class GoToFintechPaymentAction(private val orderInfo: OrderInfo) : () -> CheckoutContentHexaDsmViewModel.ViewEffect {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect =
        CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitGoToFintech(orderInfo)
}
