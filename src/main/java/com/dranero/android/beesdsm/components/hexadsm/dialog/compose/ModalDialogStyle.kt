package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

/**
 * Encapsulates optional visual configuration parameters for the Modal Dialog component.
 */
data class ModalDialogStyle(val dialogButtonsStyle: DialogButtonsStyle = DialogButtonsStyle())
