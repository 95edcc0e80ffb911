/*
 * Holds the PO requirement flags, the PO number and the feature flags, and on each invocation
 * packs them unchanged into an OrderSubmitErrorPoNumber view effect.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags

internal class PoNumberEffect(
    private val showPoNumberRequired: Boolean,
    private val showPoDateRequired: Boolean,
    private val poNumber: String,
    private val flags: FeatureFlags
) : () -> CheckoutContentHexaDsmViewModel.ViewEffect {

    /**
     * The showPoNumberRequired field feeds the effect's showPoRequired parameter.
     */
    override fun invoke() = CheckoutContentHexaDsmViewModel.ViewEffect.OrderSubmitErrorPoNumber(
        showPoRequired = showPoNumberRequired,
        showPoDateRequired = showPoDateRequired,
        poNumber = poNumber,
        flags = flags
    )

}
