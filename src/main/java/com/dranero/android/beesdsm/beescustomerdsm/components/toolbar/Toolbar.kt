/*
 * Draws a white, elevated top bar whose first row holds an optional back button, a one-line title
 * and a trailing spacer, with caller-supplied content stacked beneath that row. The back button
 * reports its measured size into remembered state on each layout pass, and the spacer reads that
 * state, so the same width sits on both sides of the title. Test tags come from the parameters,
 * and the preview builds the bar from title text alone.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.beescustomerdsm.components.toolbar.attrs.ToolbarParameters
import com.dranero.android.beesdsm.components.hexadsm.row.Parameters
import com.dranero.android.beesdsm.components.hexadsm.row.VerticalAlignment
import com.dranero.android.beesdsm.components.hexadsm.row.compose.Row
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Size as IconSize
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Elevation
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Parameters as IconButtonParameters
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Size
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.Variant
import com.dranero.android.beesdsm.components.hexadsm.iconbutton.compose.IconButton

/**
 * The opt-in is required because testTagsAsResourceId is marked experimental in Compose UI.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Toolbar(
    parameters: ToolbarParameters,
    bottomContent: @Composable () -> Unit = {},
    onBackPressed: () -> Unit = { },
) {
    // The density receiver supplies toDp(), which turns the button's pixel size into dp.
    with(LocalDensity.current) {
        // Starts at zero, so on the first frame the spacer takes no room; it stays zero when the
        // navigation icon is disabled.
        var iconSize by remember { mutableStateOf(DpSize(0.dp, 0.dp)) }

        // Exposing test tags as resource ids lets UI Automator find the bar and its title by
        // parameters.id and parameters.titleId.
        val toolbarModifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag(parameters.id)

        val tap = 5.dp
        ResizableTopAppBar(
            modifier = toolbarModifier,
            backgroundColor = Color.White,
            elevation = tap,
        ) {
            Column {
                Row(
                    parameters = Parameters(
                        verticalAlignment = VerticalAlignment.CENTER,
                        horizontalArrangement = parameters.horizontalArrangement
                    ),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // When this is false no button is laid out, so iconSize keeps its zero value
                    // and the title gets the whole row.
                    if (parameters.navigationIconEnabled) {
                        IconButton(
                            modifier = Modifier
                                .onGloballyPositioned {
                                    // A pixel size is converted to dp, for example 96 by 96 px at
                                    // density 2 becomes 48 by 48 dp; the state write recomposes
                                    // only when the value actually changes.
                                    iconSize = DpSize(it.size.width.toDp(), it.size.height.toDp())
                                },
                            parameters = IconButtonParameters(
                                variant = Variant.INHERIT,
                                size = Size.LARGE,
                                elevation = Elevation.FLAT,
                                icon = IconParameters(
                                    size = IconSize.LARGE,
                                    name = Name.ARROW_LEFT
                                ),
                            ),
                        ) {
                            // Clicking the button calls onBackPressed, which does nothing unless
                            // the caller passes a handler.
                            onBackPressed()
                        }
                    }
                    // With weight 1f the title fills whatever width the button and spacer leave,
                    // and text longer than one line is cut with an ellipsis.
                    Text(
                        text = parameters.text,
                        modifier = Modifier
                            .weight(1f)
                            .testTag(parameters.titleId),
                        color = parameters.color,
                        fontSize = parameters.fontSize,
                        fontStyle = parameters.fontStyle,
                        fontWeight = parameters.fontWeight,
                        fontFamily = parameters.fontFamily,
                        textAlign = parameters.textAlign,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // Same size as the navigation icon, so the title stays balanced
                    Spacer(modifier = Modifier.size(iconSize))
                }
                // Placed inside the column, this content is drawn below the row, inside the same
                // bar.
                bottomContent()
            }
        }
    }
}

/**
 * Only the title text is set, so every other ToolbarParameters field uses its default value.
 */
@Composable
fun ToolbarPreview() {
    Toolbar(ToolbarParameters(text = "Toolbar text"))
}
