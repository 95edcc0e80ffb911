/*
 * One picker option: an Int value, a label, a selection flag and an optional composable icon that
 * takes a Modifier.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class DropdownIncrementPickerItem(
    val value: Int,
    val text: String,
    val selected: Boolean = false,
    val icon: @Composable ((Modifier) -> Unit)? = null
)
