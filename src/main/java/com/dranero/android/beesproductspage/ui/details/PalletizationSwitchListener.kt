/*
 * Handles a Boolean switch change by rebinding the switch with that checked state and then asking
 * the fragment's view model to reload the product.
 */
package com.dranero.android.beesproductspage.ui.details

import com.dranero.android.shopexcommons.shared_components.SwitchComponent
import kotlin.jvm.internal.Lambda
import unnamed.SwitchProps

internal class PalletizationSwitchListener(
    private val component : SwitchComponent,
    private val fragment: ProductDetailsFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        // The switch is always bound as visible, whatever the state.
        component.bindProps(
            SwitchProps(
                checked = state,
                visible = true
            )
        )
        // This runs after bindProps, so the new checked state is bound before the product at
        // fragment.productSKU is requested again.
        fragment.pdpViewModel.retrieveProductInfo(fragment.productSKU)
    }
}
