/*
 * Like Item, but isSelected is val, so changing selection means copying.
 */
package com.dranero.android.beesdsm.components.hexadsm.optionselect

import androidx.compose.runtime.Composable

data class OptionItem(
    val isEnabled: Boolean = true,
    val isSelected: Boolean = false,
    val content: @Composable () -> Unit
)
