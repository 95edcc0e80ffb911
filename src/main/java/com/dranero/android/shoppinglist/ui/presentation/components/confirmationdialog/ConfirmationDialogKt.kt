/*
 * Shows a yes/no confirmation as a centred design-system dialog inside a column that carries a
 * UI-test tag. The title, description and both button labels are read from string resources. A
 * dismiss request and the secondary button both call onDismissClick, and only the primary button
 * calls onConfirmClick. The composable keeps no visibility state, so the caller decides when it
 * appears by including or omitting it.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.confirmationdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.dialog.Destructive
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialog
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialogActions
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DSMDialogStyle
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.DialogButtonsStyle
import com.dranero.android.beesdsm.components.hexadsm.dialog.compose.ModalDialogStyle

import unnamed.ConfirmationDialogActions
import com.dranero.android.shoppinglist.R.string as DialogStrings

/**
 * Stateless: all behaviour comes from the two callbacks in actions, and the dialog itself never
 * closes unless the caller stops composing it.
 */
@Composable
fun ConfirmationDialog(
    modifier: Modifier,
    actions: ConfirmationDialogActions,
) {
    // then keeps the caller's modifier chain and appends the tag, so tests can find the container
    // by "confirmationDialogBox" whatever modifier is passed.
    Column(
        modifier = modifier.then(Modifier.testTag("confirmationDialogBox")),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first button is labelled with the DIALOG_DESTRUCTIVE_BUTTON string but is drawn as a
        // secondary variant and calls dismiss, while Destructive.OFF keeps the dialog itself in
        // its non-destructive style. The second button confirms. Both buttons carry test tags, and
        // the buttons style centres them horizontally.
        DSMDialog(
            parameters = DialogParameters(
                header = stringResource(id = DialogStrings.DIALOG_TITLE),
                description = stringResource(id = DialogStrings.DIALOG_SUBTITLE),
                closeButton = true,
                destructive = Destructive.OFF
            ),
            actions = DSMDialogActions(
                onDismissRequest = actions.onDismissClick
            ),
            firstButton = {
                Button(
                    Parameters(
                        size = Size.MEDIUM,
                        text = stringResource(id = DialogStrings.DIALOG_DESTRUCTIVE_BUTTON),
                        variant = ButtonVariant.SECONDARY
                    ),
                    actions.onDismissClick,
                    Modifier.testTag("confirmationDialogNoButton")
                )
            },
            secondButton = {
                Button(
                    Parameters(
                        size = Size.MEDIUM,
                        text = stringResource(id = DialogStrings.DIALOG_PRIMARY_BUTTON),
                        variant = ButtonVariant.PRIMARY
                    ),
                    actions.onConfirmClick,
                    Modifier.testTag("confirmationDialogYesButton")
                )
            },
            style = DSMDialogStyle(
                modalDialogStyle = ModalDialogStyle(
                    dialogButtonsStyle = DialogButtonsStyle(
                        buttonsArrangement = Arrangement.Center
                    )
                )
            )
        )
    }
}
