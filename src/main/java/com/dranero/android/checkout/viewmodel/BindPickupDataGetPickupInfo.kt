/*
 * Exposes the view model's getPickupInfo as a no-argument function that returns its pickup info or
 * null.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.PickupInfo

internal class BindPickupDataGetPickupInfo (private val viewModel: CheckoutContentHexaDsmViewModel)
    : Function0<PickupInfo?> {
    override fun invoke(): PickupInfo? {
        return viewModel.getPickupInfo()
    }
}
