package com.dranero.android.rio.presentation.component.compose.editcart

import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierActions

/**
 * What a PAR edit card reports: its drag handle tapped, its trash tapped, and its PAR value's
 * quantifier changes.
 */
data class ParEditCardActions(
    val onDragAndDrop: () -> Unit = {},
    val onDelete: () -> Unit = {},
    val tapQuantifierActions: TapQuantifierActions = TapQuantifierActions()
)
