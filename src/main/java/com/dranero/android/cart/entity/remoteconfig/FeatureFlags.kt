/*
 * Groups remote configuration switches for the cart as booleans plus one integer limit; with no
 * defaults, every value must be supplied.
 */
package com.dranero.android.cart.entity.remoteconfig

data class FeatureFlags(
    val minimumOrderDetailedMessageEnabled: Boolean,
    val performPricingSimulationWhenCartIsEmpty: Boolean,
    val cartHexaDsmEnabled: Boolean,
    val globalHexaDsmEnabled: Boolean,
    val showTotalValueInCart: Boolean,
    val variantsEnabled: Boolean,
    val dropdownIncrementLineLimits: Int,
    val multiContractEnabled: Boolean,
    val composeEnabled: Boolean
)
