/*
 * Holds the click callback a variant selector invokes; by default it does nothing.
 */
package com.dranero.android.browsecommons.compose.variantselectorcomponent

import unnamed.StabilityHolder as ComponentActions
import unnamed.VariantItem

data class VariantSelectorActions(
    val onVariantClicked: (VariantItem) -> Unit = { _ -> },
) : ComponentActions()
