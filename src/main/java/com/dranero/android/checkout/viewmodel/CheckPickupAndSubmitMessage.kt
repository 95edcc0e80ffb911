/*
 * On each call, produces the view effect that shows the pickup warning modal with the checkout
 * message captured at construction.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.CheckoutMessage

internal class CheckPickupAndSubmitMessage(private val message: CheckoutMessage) :
    Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.ShowPickupWarningModal(message)
    }
}
