/*
 * Holds the callback a switch component invokes with its new checked state.
 */
package com.dranero.android.shopexcommons.shared_components

import unnamed.StabilityHolder

data class SwitchActions(val onChecked: (Boolean) -> Unit = {}) : StabilityHolder()
