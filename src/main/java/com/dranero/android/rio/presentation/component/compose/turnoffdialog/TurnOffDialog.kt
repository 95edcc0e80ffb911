/*
 * Wraps a design-system dialog in a centred column, with a header and a description from string
 * resources and two medium buttons. The first button is secondary and calls the dismiss action;
 * the second is primary and calls the confirm action. The column and both buttons carry test tags
 * so UI tests can find them.
 */
package com.dranero.android.rio.presentation.component.compose.turnoffdialog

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
import com.dranero.android.rio.R
import unnamed.TurnOffDialogActions

/**
 * Asks whether to turn PAR levels off when they are on and no product has a PAR value: confirming
 * turns them off (and saves the list), dismissing keeps editing.
 */
@Composable
fun TurnOffDialog(
    modifier: Modifier,
    actions: TurnOffDialogActions,
) {
    // The caller's modifier comes first and the test tag is appended, so the tag is added on top
    // of whatever the caller passed.
    Column(
        modifier = modifier.then(Modifier.testTag("turnOffDialogBox")),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A dismiss request from the dialog itself and the first button both run onDismissClick,
        // so closing the dialog without choosing behaves like the dismiss button. Only the second
        // button runs onConfirmClick.
        DSMDialog(
            parameters = DialogParameters(
                header = stringResource(id = R.string.par_turn_off_dialog_title),
                description = stringResource(id = R.string.par_turn_off_dialog_description),
                destructive = Destructive.OFF
            ),
            actions = DSMDialogActions(onDismissRequest = actions.onDismissClick),
            firstButton = {
                Button(
                    Parameters(
                        size = Size.MEDIUM,
                        text = stringResource(id = R.string.par_turn_off_dialog_dismiss),
                        variant = ButtonVariant.SECONDARY
                    ),
                    actions.onDismissClick,
                    Modifier.testTag("turnOffDialogNoButton")
                )
            },
            secondButton = {
                Button(
                    Parameters(
                        size = Size.MEDIUM,
                        text = stringResource(id = R.string.par_turn_off_dialog_confirm),
                        variant = ButtonVariant.PRIMARY
                    ),
                    actions.onConfirmClick,
                    Modifier.testTag("turnOffDialogYesButton")
                )
            }
        )
    }
}
