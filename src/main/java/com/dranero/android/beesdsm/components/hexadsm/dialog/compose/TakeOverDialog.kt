/*
 * Shows a full-screen take-over surface: a card that fills its parent, with a close icon button at
 * the end of a top row and caller-supplied content below it. The component never hides itself; the
 * close button only calls onDismissRequest, so the caller decides whether it stays composed. The
 * preview shows that pattern, where a remembered boolean is set by an "Open Dialog" button and
 * cleared by the dismiss callback. Test tags on the card, header row and content box are exposed
 * as resource IDs for UI tests.
 */
package com.dranero.android.beesdsm.components.hexadsm.dialog.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters as ButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton

/**
 * The card is laid out in place rather than in a separate dialog window, so fillMaxSize makes it
 * take all the space its parent allows; any caller modifier is applied before that size rule.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("LongMethod")
@Composable
fun TakeOverDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    takeOverContent: @Composable () -> Unit,
) {
    Card(
        modifier = modifier
            .fillMaxSize()
            .testTag("Card")
            .semantics {
                // Setting this on the outer card makes the test tags of the card and every tagged
                // descendant readable as resource IDs by UI Automator tests.
                testTagsAsResourceId = true
            },
        shape = RoundedCornerShape(androidx.compose.ui.res.dimensionResource(id = R.dimen.bz_radius_none)),
        backgroundColor = colorResource(id = R.color.bz_color_neutral_0),
        elevation = androidx.compose.ui.res.dimensionResource(id = R.dimen.bz_elevation_6)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // There is no start padding and the arrangement is End, so the close button sits
            // against the end edge with spacing only on the top, bottom and end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        bottom = androidx.compose.ui.res.dimensionResource(id = R.dimen.bz_space_4),
                        top = androidx.compose.ui.res.dimensionResource(id = R.dimen.bz_space_6),
                        end = androidx.compose.ui.res.dimensionResource(id = R.dimen.bz_space_6)
                    )
                    .testTag("Row_TakeOver"),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.End
            ) {
                // The align modifier overrides the row's Top alignment for this child. The click
                // only forwards to onDismissRequest.
                IconButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    parameters = IconButtonParameters(
                        variant = Variant.TERTIARY,
                        size = Size.SMALL,
                        elevation = Elevation.FLAT,
                        icon = IconParameters(
                            name = Name.X,
                            size = IconSize.MEDIUM
                        )
                    ),
                    onClick = { onDismissRequest() }
                )
            }
            // The box has no size modifier, so it wraps the caller's content directly below the
            // header row.
            Box(
                modifier = Modifier
                    .testTag("Take_over_content")
            ) {
                takeOverContent()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TakeOverDialogPreview() {
    // The remembered state survives recomposition and starts false, so the preview first shows
    // only the button.
    val openDialog = remember {
        mutableStateOf(false)
    }

    Button(
        parameters = ButtonParameters(
            text = "Open Dialog"
        ),
        onClick = {
            openDialog.value = true
        })
    // While the flag is true the dialog is composed after the button; the dismiss callback clears
    // the flag, which removes the dialog on the next recomposition.
    if (openDialog.value) {
        TakeOverDialog(
            onDismissRequest = {
                openDialog.value = false
            },
            takeOverContent = {}
        )
    }
}
