/*
 * Draws a heading in Compose. While loading it shows a skeleton placeholder. Otherwise it shows
 * text styled from the parameters' size, font, alignment and foreground flag. DSMHeading picks the
 * skeleton, the selectable path or the plain path, and both text paths end in TextHeading, which
 * does the styling. Selectable headings get selection colours through LocalTextSelectionColors, so
 * only this subtree uses them.
 */
package com.dranero.android.beesdsm.components.hexadsm.typography.heading.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.tooling.preview.Preview
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters as SkeletonParameters
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.typography.heading.Size

@Composable
fun DSMHeading(
    modifier: Modifier = Modifier,
    parameters: Parameters = Parameters(
        text = "",
        size = Size.H1,
        alignment = AlignmentCompose.LEFT,
        foreground = false,
        selectable = true,
    ),
) {
    // While loading, a skeleton line stands where the heading will be.
    if (parameters.isLoading) {
        // The skeleton takes the caller's modifier, so it fills the same layout slot as the text.
        // The early return skips both text paths.
        SkeletonLoader(parameters = SkeletonParameters(variant = Variant.BODY, height = 24f), modifier = modifier)
        return
    }
    if (parameters.selectableValue) {
        val color = colorResource(id = parameters.colorResId)
        // copy replaces only the alpha, so the highlight keeps the handle's hue at the alpha given
        // by the parameters.
        val colorSource = color.copy(alpha = parameters.alphaSelectableColor)
        CompositionLocalProvider(
            LocalTextSelectionColors.provides(
                TextSelectionColors(
                    handleColor = color,
                    backgroundColor = colorSource,
                )
            )
        ) {
            // SelectionContainer lets the user select the text inside it, using the selection
            // colours provided just above.
            SelectionContainer {
                TextHeading(
                    modifier,
                    parameters,
                )
            }
        }
    } else {
        TextHeading(
            modifier,
            parameters,
        )
    }
}

@Preview
@Composable
fun PreviewDSMHeading() {
    DSMHeading(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.size_space_basis))
            .testTag("PointsToBeEarned_Title"),
        parameters = Parameters(
            text = "texto de teste para selecionar",
            size = Size.H4,
            selectable = true
        )
    )
}

@Composable
internal fun TextHeading(
    modifier: Modifier = Modifier,
    parameters: Parameters = Parameters(),
) {
    // Blank or whitespace-only text emits nothing, so no empty Text takes up a line's height.
    if (!parameters.textValue.isBlank()) {
        // The foreground flag switches between two label colour resources; the selectable and
        // plain paths both use this choice.
        val color = if (parameters.foregroundValue) {
            colorResource(id = R.color.bz_color_interface_foreground_label_primary)
        } else {
            colorResource(id = R.color.bz_color_interface_label_primary)
        }
        // Font size and line height both come from the size entry's resources through
        // textSizeResource. The font family is built from a single font resource.
        Text(
            text = parameters.textValue,
            modifier = modifier,
            color = color,
            fontSize = textSizeResource(parameters.sizeValue.textSize),
            fontFamily = Font(parameters.fontResId).toFontFamily(),
            textAlign = parameters.alignmentValue.alignment,
            lineHeight = textSizeResource(parameters.sizeValue.lineHeight),
        )
    }
}
