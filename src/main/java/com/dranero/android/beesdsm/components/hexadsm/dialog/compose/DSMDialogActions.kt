/*
 * Dismiss callback that DSMDialog passes to the Dialog and its body; by default it does nothing.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

data class DSMDialogActions(
    val onDismissRequest: () -> Unit = {},
)
