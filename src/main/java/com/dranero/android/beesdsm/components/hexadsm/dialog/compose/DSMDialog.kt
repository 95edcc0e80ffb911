/*
 * Shows a Compose Dialog whose body depends on the parameters' variant: either the takeover
 * content or a modal layout. One dismiss callback from the actions is passed to the Dialog and to
 * whichever body is shown. Back-press and outside-tap dismissal follow the parameters.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.dialog.Variant

@Composable
fun DSMDialog(
    parameters: DialogParameters,
    takeOverContent: @Composable () -> Unit = {},
    firstButton: @Composable (() -> Unit)? = null,
    secondButton: @Composable (() -> Unit)? = null,
    actions: DSMDialogActions = DSMDialogActions(),
    style: DSMDialogStyle = DSMDialogStyle(),
) {
    // Platform default width is turned off, so the inner layout sets its own width instead of the
    // system dialog width.
    Dialog(
        onDismissRequest = actions.onDismissRequest,
        content = {
            if (parameters.variant == Variant.TAKEOVER) {
                TakeOverDialog(onDismissRequest = actions.onDismissRequest, takeOverContent = takeOverContent)
            } else {
                // Any variant other than TAKEOVER, including null, shows the modal layout, which
                // is the only path that receives the parameters, buttons and style.
                ModalDialog(
                    parameters = parameters,
                    onDismissRequest = actions.onDismissRequest,
                    firstButton = firstButton,
                    secondButton = secondButton,
                    style = style.modalDialogStyle
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = parameters.dismissOnBackPress,
            dismissOnClickOutside = parameters.dismissOnClickOutside,
            usePlatformDefaultWidth = false
        )
    )
}
