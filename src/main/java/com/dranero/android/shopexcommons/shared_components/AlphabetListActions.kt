/*
 * Holds the callback for a changed list of strings, which does nothing by default.
 */
package com.dranero.android.shopexcommons.shared_components

import unnamed.StabilityHolder

internal data class AlphabetListActions(
    val onChanged: (List<String>) -> Unit = {}
) : StabilityHolder()
