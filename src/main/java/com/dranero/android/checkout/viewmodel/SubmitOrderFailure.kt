/*
 * Turns a failed order submission result into the order submit error view effect. It passes along
 * the result's error, code and message, in that order.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.OrderSubmitted
import unnamed.RequestResult

internal class SubmitOrderFailure(private val result: RequestResult.Failure<OrderSubmitted>)
    : Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitError(
            result.error,
            result.code,
            result.message
        )
    }
}
