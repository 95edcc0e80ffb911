/*
 * Renders a dialog whose content, visibility and two optional buttons all come from the caller.
 * When isVisible is false nothing is composed. Otherwise DSMDialog receives the parameters, an
 * actions object wrapping hide, and two button slots. Each slot draws a button only if its
 * DialogButtonParameter is marked visible, and a click first calls hide and then that button's
 * callback.
 */
package com.dranero.serverdriven.orchestrator.ui.main.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialog
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialogActions

@Composable
fun ServerDrivenUIDialog(
    parameters: DialogParameters,
    isVisible: Boolean,
    primaryButtonParameter: DialogButtonParameter,
    secondaryButtonParameter: DialogButtonParameter,
    hide: () -> Unit
) {
    // The whole DSMDialog sits inside this check, so setting isVisible to false removes it from
    // composition rather than just hiding it.
    if (isVisible) {
        DSMDialog(
            parameters = parameters,
            actions = DSMDialogActions({ hide() }),
            firstButton = {
                if (primaryButtonParameter.isVisible) {
                    // The primary button goes in firstButton and the secondary in
                    // secondButton, so they appear in different areas of the dialog.
                    Button(
                        parameters = Parameters(
                            elevation = Elevation.FLAT,
                            size = Size.MEDIUM,
                            text = primaryButtonParameter.label,
                            variant = ButtonVariant.SECONDARY
                        ),
                        onClick = { hide(); primaryButtonParameter.callback() },
                        modifier = Modifier.testTag("dialogPrimaryButton")
                    )
                }
            },
            secondButton = {
                if (secondaryButtonParameter.isVisible) {
                    // Clicking runs hide before the callback. A callback that calls show again
                    // therefore wins and the dialog stays open, while a callback that throws still
                    // leaves it hidden.
                    Button(
                        parameters = Parameters(
                            elevation = Elevation.FLAT,
                            size = Size.MEDIUM,
                            text = secondaryButtonParameter.label,
                            variant = ButtonVariant.SECONDARY
                        ),
                        onClick = { hide(); secondaryButtonParameter.callback() },
                        modifier = Modifier.testTag("dialogSecondaryButton")
                    )
                }
            }
        )
    }
}
