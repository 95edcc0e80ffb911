/*
 * Holds one entry's enabled flag, mutable selection flag and composable content.
 */
package com.dranero.android.beesdsm.components.hexadsm.optionselect

import androidx.compose.runtime.Composable

data class Item(
    val isEnabled: Boolean = true,
    var isSelected: Boolean = false,
    val content: @Composable () -> Unit
)
