/*
 * Exposes the view model's savePickupInfo as a one-argument function that passes the pickup info
 * through unchanged, including null.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.PickupInfo

internal class BindPickupDataSavePickupInfo (private val viewModel: CheckoutContentHexaDsmViewModel, )
    : Function1<PickupInfo?, Unit> {
    override fun invoke(p1: PickupInfo?) {
        return viewModel.savePickupInfo(p1)
    }
}
