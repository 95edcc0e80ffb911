/*
 * Default values describe a dialog button that is hidden and does nothing.
 */
package com.dranero.serverdriven.orchestrator.ui.main.dialog

data class DialogButtonParameter(
    val isVisible: Boolean = false,
    val label: String = "",
    val callback: () -> Unit = {}
)
