/*
 * Draws a dialog body as a full-width rounded card with a neutral background. The card holds a
 * column, capped in height, that stacks a header, a description and a button row. When the
 * dialog's destructive level is HIGH, a Modal composable is drawn above the header and the
 * header's padding uses the smaller spacing token. `onDismissRequest` is only handed on to the
 * header, so this function does not dismiss itself. A preview toggles the dialog with a boolean
 * state that the opening button sets and both dialog buttons clear.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Elevation
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.dialog.Destructive
import com.dranero.android.beesdsm.components.hexadsm.dialog.DialogParameters
import com.dranero.android.beesdsm.components.hexadsm.dialog.Variant
import com.dranero.android.beesdsm.components.hexadsm.modal.compose.Modal

/**
 * A null `firstButton` or `secondButton` is passed unchanged to DialogButtons. The opt-in is
 * needed for the `testTagsAsResourceId` semantics used on the card.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ModalDialog(
    parameters: DialogParameters,
    onDismissRequest: () -> Unit,
    firstButton: (@Composable () -> Unit)? = null,
    secondButton: (@Composable () -> Unit)? = null,
    style: ModalDialogStyle = ModalDialogStyle()
) {
    // The cap follows the current configuration, so it is recalculated on rotation. For example,
    // an 800 dp tall screen gives 800 × 0.72 = 576 dp.
    val maxDialogHeight = LocalConfiguration.current.screenHeightDp.dp * 0.72f
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.bz_radius_6))
    val modalDialogBackgroundColor = colorResource(id = R.color.bz_color_neutral_0)

    Card(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.bz_space_6))
            .fillMaxWidth()
            .testTag(tag = "Modal_card")
            .semantics {
                // Exposes the "Modal_card" test tag as a resource id, so view-based UI automation
                // tools can find the card.
                testTagsAsResourceId = true
            },
        shape = shape,
        backgroundColor = modalDialogBackgroundColor
    ) {
        Column(
            modifier = Modifier
                .sizeIn(maxHeight = maxDialogHeight)
                .padding(bottom = 20.dp)
        ) {
            // The `if` both emits content and yields a value. In the HIGH branch, Modal is drawn
            // first and the branch's last expression, the space_4 dimension, becomes
            // `headerSpace`. Every other destructive level just yields space_6.
            val headerSpace = if (parameters.destructive == Destructive.HIGH) {
                Modal(Modifier.testTag("Modal_Critically_High"))
                dimensionResource(id = R.dimen.bz_space_4)
            } else {
                dimensionResource(id = R.dimen.bz_space_6)
            }
            DialogHeader(
                paddingSpace = headerSpace,
                parameters = parameters,
                onDismissRequest = onDismissRequest
            )
            // In a Column, weighted children are measured after unweighted ones. The description
            // therefore gets only the height left under the 72% cap once the header and buttons
            // are measured, which keeps the buttons inside the card. `fill = false` lets a short
            // description stay shorter than that leftover space.
            DialogDescription(
                parameters = parameters,
                modifier = Modifier.weight(1f, fill = false)
            )
            DialogButtons(
                firstButton = firstButton,
                secondButton = secondButton,
                style = style.dialogButtonsStyle
            )
        }
    }
}

@Preview
@Composable
private fun ModalDialogPreview() {
    // `remember` keeps the flag across recompositions of the preview. Setting it to false from any
    // callback removes the dialog on the next recomposition.
    var openDialog by remember { mutableStateOf(false) }
    Button(Parameters(text = "Open Dialog"), {
        openDialog = true
    })
    if (openDialog) {
        ModalDialog(
            parameters = DialogParameters(
                "Header",
                "This is a description example for Dialog Component.",
                true,
                Destructive.HIGH,
                Variant.MODAL
            ),
            onDismissRequest = { openDialog = false },
            firstButton = {
                Button(
                    Parameters(
                        elevation = Elevation.FLAT,
                        size = Size.MEDIUM,
                        text = "Back",
                        variant = ButtonVariant.SECONDARY
                    ),
                    {
                        openDialog = false
                    }
                )
            },
            secondButton = {
                Button(
                    Parameters(
                        elevation = Elevation.FLAT,
                        size = Size.MEDIUM,
                        text = "Next",
                        variant = ButtonVariant.PRIMARY
                    ),
                    {
                        openDialog = false
                    }
                )
            }
        )
    }
}
