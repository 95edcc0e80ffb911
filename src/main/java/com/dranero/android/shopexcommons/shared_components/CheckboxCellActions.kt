/*
 * Holds the callback a checkbox cell calls with its item and new checked state, which does nothing
 * by default.
 */
package com.dranero.android.shopexcommons.shared_components

import unnamed.StabilityHolder

internal data class CheckboxCellActions(
    val onChecked: (String, Boolean) -> Unit = {_, _ -> }
) : StabilityHolder()
