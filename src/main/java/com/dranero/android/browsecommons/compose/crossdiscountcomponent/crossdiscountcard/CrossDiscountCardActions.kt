/*
 * Holds the card's tap callback, which defaults to a no-op handler.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscountcard

import unnamed.StabilityHolder

data class CrossDiscountCardActions(
    val onShowDetailsClicked: () -> Unit = {},
) : StabilityHolder()
