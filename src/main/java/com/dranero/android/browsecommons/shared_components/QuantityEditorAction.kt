/*
 * Groups the callbacks a quantity editor can invoke: all are nullable except getSelectedQuantity,
 * which returns 0 unless given. As a data class, two instances compare equal only when every
 * callback field is equal.
 */
package com.dranero.android.browsecommons.shared_components

import unnamed.StabilityHolder

data class QuantityEditorAction(
    val onQuantityUpdated: ((Int, Int) -> Unit)? = null,
    val onQuantityAdded: ((Int) -> Unit)? = null,
    val onQuantityRemoved: ((Int) -> Unit)? = null,
    val onQuantityIncrease: ((Int, Int) -> Unit)? = null,
    val onQuantityDecrease: ((Int, Int) -> Unit)? = null,
    val onQuantityEdited: ((Int, Int) -> Unit)? = null,
    val onQuantityAdjusted: ((Int, Int) -> Unit)? = null,
    val getSelectedQuantity: () -> Int = { 0 },
    val onChanged: ((Int) -> Unit)? = null,
    val onWarningMessageShown: ((Int) -> Unit)? = null,
    val onInfoMessageShown: ((Int) -> Unit)? = null
) : StabilityHolder()
