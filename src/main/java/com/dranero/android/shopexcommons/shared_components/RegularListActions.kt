/*
 * Holds the callback a regular list calls with its selected item strings.
 */
package com.dranero.android.shopexcommons.shared_components

import unnamed.StabilityHolder

data class RegularListActions(val onChanged: (List<String>) -> Unit = {}) : StabilityHolder()
