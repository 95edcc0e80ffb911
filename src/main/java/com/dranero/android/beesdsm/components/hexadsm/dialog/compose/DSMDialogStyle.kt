/*
 * Wraps the modal style that DSMDialog passes to ModalDialog; takeover dialogs never read it.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

data class DSMDialogStyle(
    val modalDialogStyle: ModalDialogStyle = ModalDialogStyle(),
)
