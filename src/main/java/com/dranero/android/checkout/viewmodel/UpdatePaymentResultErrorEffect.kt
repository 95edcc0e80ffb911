/*
 * Turns a payment result and a button flag into a ShowPaymentResultError effect, using the text of
 * the first message, the flag and a third argument of 100.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import kotlin.Pair

internal class UpdatePaymentResultErrorEffect(
    private val pairPaymentResultButton: Pair<PaymentResult, Boolean>
) : () -> CheckoutContentHexaDsmViewModel.ViewEffect {

    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect = CheckoutContentHexaDsmViewModel.ViewEffect.ShowPaymentResultError(
        errorMessage = pairPaymentResultButton.first.message.first().text,
        shouldShowButton = pairPaymentResultButton.second,
        10 * 10L
    )

}
