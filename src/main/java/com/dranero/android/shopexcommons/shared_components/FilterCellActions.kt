/*
 * Holds the switch callback that a filter cell reports toggles through.
 */
package com.dranero.android.shopexcommons.shared_components

import unnamed.StabilityHolder

data class FilterCellActions(
    val onChecked: (isChecked: Boolean, index: Int) -> Unit = { _, _ -> }
) : StabilityHolder()
