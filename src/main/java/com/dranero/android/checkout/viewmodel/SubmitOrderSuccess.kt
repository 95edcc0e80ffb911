/*
 * Turns a successful order submission result into the order submit success view effect, carrying
 * the submitted order data from the result.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.OrderSubmitted
import unnamed.RequestResult

internal class SubmitOrderSuccess (private val result: RequestResult.Success<OrderSubmitted>)
    : Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitSuccess(result.data)
    }
}
