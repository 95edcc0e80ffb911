/*
 * Holds the callback a cell uses to report an item and its checked state, which does nothing by
 * default.
 */
package com.dranero.android.shopexcommons.shared_components

import unnamed.StabilityHolder

internal data class AlphabetListCellActions(
    val onChanged: (String, Boolean) -> Unit = {_, _ -> }
) : StabilityHolder()
