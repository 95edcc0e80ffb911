/*
 * Reducer that copies the checkout view state with its vendor field replaced by the Vendor2 given
 * at construction, keeping all other fields.
 */
package com.dranero.android.checkout.viewmodel

import unnamed.Vendor2

internal class VendorViewDataState(
    private val vendor: Vendor2
) : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        vendor = vendor
    )

}
