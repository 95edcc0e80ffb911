/*
 * Lays out up to two optional dialog buttons side by side in a full-width row with horizontal and
 * top padding, and draws nothing when both are null. Each button sits in its own Box whose width
 * is capped by a weight from DialogButtonsStyle. With fill set to false the Box may be narrower
 * than that share. The style's arrangement then places the pair at the start, center or end of the
 * row. The three previews show each of these arrangements.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R

/**
 * Slots are plain composable lambdas, so the caller picks the button type and its click handling.
 */
@Composable
fun DialogButtons(
    firstButton: @Composable (() -> Unit)? = null,
    secondButton: @Composable (() -> Unit)? = null,
    style: DialogButtonsStyle = DialogButtonsStyle(),
) {
    // When both slots are null no Row is emitted, so its top padding does not take up space
    // either.
    if (firstButton != null || secondButton != null) {
        // Gap after the first button, only needed when a second button follows
        val secondButtonStartSpace: Dp = if (secondButton != null) {
            dimensionResource(id = R.dimen.bz_space_2)
        } else {
            0.dp
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(id = R.dimen.bz_space_6),
                    top = dimensionResource(id = R.dimen.bz_space_8),
                    end = dimensionResource(id = R.dimen.bz_space_6),
                ),
            horizontalArrangement = style.buttonsArrangement,
        ) {
            // Both Boxes are always emitted, but an empty one with fill false measures to zero
            // width. The end gap is inside the first Box, so it counts toward that Box's weighted
            // share. For example, with 0.5 weights the first button and its gap together can take
            // at most half of the row's inner width.
            Box(
                modifier = Modifier
                    .padding(end = secondButtonStartSpace)
                    .weight(style.firstButtonWeight, false)
                    .testTag("Box_first_button"),
            ) {
                // Null-safe invoke leaves the Box empty when only the second button is given.
                firstButton?.invoke()
            }

            Box(
                modifier = Modifier
                    .weight(style.secondButtonWeight, false)
                    .testTag("Box_second_button"),
            ) {
                secondButton?.invoke()
            }
        }
    }
}

@Preview
@Composable
fun DialogButtonsAlignedEndPreview() {
    DialogButtons(
        firstButton = { ButtonPreview() },
        secondButton = { ButtonPreview() },
        style = DialogButtonsStyle(),
    )
}

@Preview
@Composable
fun DialogButtonsAlignedCenterPreview() {
    DialogButtons(
        firstButton = { ButtonPreview() },
        secondButton = { ButtonPreview() },
        style = DialogButtonsStyle(
            buttonsArrangement = Arrangement.Center
        ),
    )
}

@Preview
@Composable
fun DialogButtonsAlignedStartPreview() {
    DialogButtons(
        firstButton = { ButtonPreview() },
        secondButton = { ButtonPreview() },
        style = DialogButtonsStyle(
            buttonsArrangement = Arrangement.Start
        ),
    )
}

/**
 * Renders a design-system Button labelled "Button" with an empty click handler, used only as
 * preview content.
 */
@Composable
private fun ButtonPreview() {
    com.dranero.android.beesdsm.components.hexadsm.button.compose.Button(
        com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters(text = "Button"), {}
    )
}
