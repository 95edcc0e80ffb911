/*
 * Draws a white top app bar whose content comes from a ToolbarParameters object: an optional
 * back-arrow button followed by a one-line title. The bar holds a row whose horizontal arrangement
 * comes from the parameters. The button and title sit side by side, centred vertically. Taps on
 * the arrow go to the onBackPressed callback, and the bar and title each get their own test tag
 * for UI tests.
 */
package com.dranero.android.beesdsm.components.hexadsm.toolbar

import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.components.hexadsm.row.Parameters as RowParameters
import com.dranero.android.beesdsm.components.hexadsm.row.VerticalAlignment
import com.dranero.android.beesdsm.components.hexadsm.row.compose.Row
import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs.ToolbarParameters

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize

/**
 * The default onBackPressed does nothing, so if no callback is passed, the back arrow still shows
 * but taps on it have no effect.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Toolbar(parameters: ToolbarParameters, onBackPressed: () -> Unit = {}) {
    TopAppBar(
        modifier = Modifier
            .semantics {
                // This exposes test tags as resource ids to tools outside Compose. Because it is
                // set on the bar, it also covers the title's tag set further down.
                testTagsAsResourceId = true
            }
            .testTag(parameters.id),
        elevation = 5.dp,
        backgroundColor = Color.White
    ) {
        // Centring vertically keeps the shorter title in line with the large icon button.
        Row(
            parameters = RowParameters(
                verticalAlignment = VerticalAlignment.CENTER,
                horizontalArrangement = parameters.horizontalArrangement
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            // When the flag is off, no button is drawn at all, so the title starts at the row's
            // edge after the 8 dp padding.
            if (parameters.navigationIconEnabled) {
                // The INHERIT variant and FLAT elevation are set here, while the arrow's size
                // matches the button's LARGE size.
                IconButton(
                    Modifier,
                    IconButtonParameters(
                        Variant.INHERIT,
                        Size.LARGE,
                        Elevation.FLAT,
                        IconParameters(IconSize.LARGE, Name.ARROW_LEFT)
                    ),
                    onClick = { onBackPressed() }
                )
            }

            // The title takes 90% of the width the row offers. Long text is cut to a single line
            // ending in an ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth(.9f)
                    .testTag(parameters.titleId),
                text = parameters.text,
                color = parameters.color,
                fontSize = parameters.fontSize,
                fontStyle = parameters.fontStyle,
                fontWeight = parameters.fontWeight,
                fontFamily = parameters.fontFamily,
                textAlign = parameters.textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }
}
