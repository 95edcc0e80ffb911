/*
 * Holds dialog state in Compose snapshot state, so composables reading these properties recompose
 * when they change. Visibility changes only through show and hide, and each setter replaces a
 * whole value rather than mutating it.
 */
package com.dranero.serverdriven.orchestrator.ui.main.dialog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.dranero.android.beesdsm.components.hexadsm.dialog.Destructive
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.dialog.Variant

class ServerDrivenUIDialogViewModel : ViewModel() {
    /**
     * Starts as a modal, non-destructive dialog. setTitle and setMessage copy the current value,
     * so calling setDialogParameters after them discards their title and message.
     */
    var parameters by mutableStateOf(
        DialogParameters(
            variant = Variant.MODAL,
            destructive = Destructive.OFF
        )
    )
        private set

    var isVisible by mutableStateOf(false)
        private set

    /**
     * Both buttons start hidden with an empty label and a no-op callback. Nothing resets them on
     * hide, so they carry over to the next show.
     */
    var primaryButtonParameter by mutableStateOf(DialogButtonParameter())

    var secondaryButtonParameter by mutableStateOf(DialogButtonParameter())

    fun hide() {
        isVisible = false
    }

    fun show() {
        isVisible = true
    }

    fun setDialogParameters(parameters: DialogParameters) {
        this.parameters = parameters
    }

    fun setMessage(message: String) {
        parameters = parameters.copy(description = message)
    }

    fun setNegativeButton(label: String, callback: () -> Unit) {
        secondaryButtonParameter = DialogButtonParameter(true, label, callback)
    }

    fun setPositiveButton(label: String, callback: () -> Unit) {
        primaryButtonParameter = DialogButtonParameter(true, label, callback)
    }

    fun setTitle(title: String) {
        parameters = parameters.copy(header = title)
    }
}
