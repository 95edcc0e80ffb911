/*
 * A stateless singleton that returns the Dismiss view effect on every call, with no data attached.
 */
package com.dranero.android.checkout.viewmodel

internal object ChooseDeliveryDateNavigationDefault: Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.Dismiss
    }
}
