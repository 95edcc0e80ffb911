package com.dranero.android.beesdsm.components.hexadsm.dropdownmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One line of a dropdown menu: its text, whether it is the chosen one, and an optional icon before it. */
data class Item(
    val text: String,
    val selected: Boolean = false,
    val icon: @Composable ((Modifier) -> Unit)? = null,
)
