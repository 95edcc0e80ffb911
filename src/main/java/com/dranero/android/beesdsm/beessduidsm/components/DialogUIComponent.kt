/*
 * Turns server-driven dialog parameters into a design-system dialog with up to two buttons.
 * Closing the dialog and pressing a button send the matching event values from the parameters to
 * the delegate. The destructive level decides both which button gets which variant and whether the
 * buttons use destructive styling.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dranero.android.beesdsm.beessduidsm.models.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.dialog.Destructive
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialog
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialogActions
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.squareup.moshi.Json
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Destructive as ButtonDestructive

@RegisterComponent(name = "dialog")
class DialogUIComponent constructor(@Json(name = "parameters") private val sduiParameters: DialogParameters) : UIComponent<UIDelegate> {
    override val nodeId: String = sduiParameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // These are wrapped in remember with no keys, so the same lambda instances, bound to the
        // delegate seen on first composition, are reused across recompositions.
        val onClose: () -> Unit = remember { { delegate.onEvent(sduiParameters.onClose) } }
        val primaryButtonOnPressed: () -> Unit = remember { { delegate.onEvent(sduiParameters.primaryButtonOnPressed) } }
        val secondaryButtonOnPressed: () -> Unit = remember { { delegate.onEvent(sduiParameters.secondaryButtonOnPressed) } }

        val dialogParameters = sduiParameters.toParameters()

        // Only ON and HIGH count as destructive; every other level gives false.
        val destructive = (dialogParameters.destructive == Destructive.ON || dialogParameters.destructive == Destructive.HIGH)

        // Both flags are nullable, and comparing with true maps null to false, so a dialog without
        // enableBack cannot be dismissed with the back button.
        dialogParameters.dismissOnBackPress = sduiParameters.enableBack == true
        dialogParameters.dismissOnClickOutside = sduiParameters.barrierDismissible == true

        val dialogActions = DSMDialogActions(onClose)

        // A null label gives a null slot, so the dialog is drawn without that button.
        val primaryButton = sduiParameters.primaryButtonLabel?.let {
            getDialogButton(
                buttonVariant = when (destructive) {
                    // When destructive, the primary button is PRIMARY and the secondary is
                    // SECONDARY; otherwise the two are swapped, so the primary becomes SECONDARY
                    // and the secondary PRIMARY.
                    true -> ButtonVariant.PRIMARY
                    false -> ButtonVariant.SECONDARY
                },
                isDestructive = destructive,
                label = it,
                onPressed = primaryButtonOnPressed
            )
        }

        val secondaryButton = sduiParameters.secondaryButtonLabel?.let {
            getDialogButton(
                buttonVariant = when (destructive) {
                    true -> ButtonVariant.SECONDARY
                    false -> ButtonVariant.PRIMARY
                },
                isDestructive = destructive,
                label = it,
                onPressed = secondaryButtonOnPressed
            )
        }

        DSMDialog(
            parameters = dialogParameters,
            firstButton = primaryButton,
            secondButton = secondaryButton,
            actions = dialogActions
        )
    }

    /**
     * Returns a composable lambda instead of drawing the button, so DSMDialog decides where it
     * goes. Every button gets FLAT elevation and MEDIUM size, and destructive styling is ON only
     * when the dialog level is destructive.
     */
    private fun getDialogButton(buttonVariant: ButtonVariant, isDestructive: Boolean, label: String, onPressed: () -> Unit) = @Composable {
        Button(
            parameters = Parameters(
                variant = buttonVariant,
                elevation = Elevation.FLAT,
                size = Size.MEDIUM,
                text = label,
                destructive = when (isDestructive) {
                    true -> ButtonDestructive.ON
                    false -> ButtonDestructive.OFF
                }
            ),
            onClick = onPressed
        )
    }
}
