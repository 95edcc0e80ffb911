/*
 * Draws one table cell inside a row. It picks one of three bodies: two stacked texts when both
 * text and secondText are given, one text when only text is, otherwise the caller's content, or
 * nothing when that is null too. Each text goes through the private CellText helper, which fixes
 * the font, size and line height and applies the semantics block it is passed, so every variant
 * carries its own semantics. RIGHT moves both the box content and the text to the end; LEFT keeps
 * them at the start.
 */
package com.dranero.android.beesdsm.components.hexadsm.table.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs.Highlight
import com.dranero.android.beesdsm.components.hexadsm.table.cell.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.table.header.HEADER_DEFAULT_MIN_WIDTH
import com.dranero.android.beesdsm.components.hexadsm.table.header.attrs.Alignment.RIGHT
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * A table cell of a row: its [text] (and a [secondText] under it), or else its [content], on the
 * side the parameters' alignment gives; a highlighted cell's text is semibold. [weight] shares the
 * row's width as the headers' weights do, so the columns line up.
 */
@Composable
fun RowScope.Cell(
    modifier: Modifier = Modifier,
    text: String? = null,
    secondText: String? = null,
    weight: Float = 1f,
    parameters: Parameters = Parameters(),
    content: (@Composable () -> Unit)? = null
) {
    // TextAlign.Right and Left are fixed sides, unlike Start and End, so the text's side does not
    // flip in a right-to-left layout.
    val textAlign = if (parameters.alignment == RIGHT) TextAlign.Right else TextAlign.Left
    val alignment = if (parameters.alignment == RIGHT) Alignment.CenterEnd else Alignment.CenterStart
    // Only the first text follows the highlight; the second text of a two-line cell is always
    // normal weight.
    val fontWeight = if (parameters.highlight == Highlight.ON) R.integer.bz_font_weight_semibold else R.integer.bz_font_weight_normal

    // The weight shares the row's width among sibling cells, and defaultMinSize keeps the cell at
    // least as wide as the header minimum when nothing else sets its width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = HEADER_DEFAULT_MIN_WIDTH.dp)
            .weight(weight = weight)
            .padding(horizontal = dimensionResource(R.dimen.bz_space_2), vertical = dimensionResource(R.dimen.bz_space_2))
            .semantics(properties = CellBoxSemantics),
        contentAlignment = alignment
    ) {
        when {
            text != null && secondText != null -> Column(
                modifier = Modifier.semantics(properties = CellColumnSemantics),
                horizontalAlignment = if (parameters.alignment == RIGHT) Alignment.End else Alignment.Start
            ) {
                // The first line uses the primary label colour and the second the secondary one,
                // which sets the two texts apart.
                CellText(text, textAlign, fontWeight, colorResource(R.color.bz_color_interface_label_primary), DoubleCellFirstTextSemantics)
                CellText(secondText, textAlign, R.integer.bz_font_weight_normal, colorResource(R.color.bz_color_interface_label_secondary), DoubleCellSecondTextSemantics)
            }
            // A single text gets a semantics block of its own, separate from the two used by the
            // two-line variant.
            text != null -> CellText(text, textAlign, fontWeight, colorResource(R.color.bz_color_interface_label_primary), CellTextSemantics)
            else -> content?.invoke()
        }
    }
}

@Composable
private fun CellText(
    text: String,
    textAlign: TextAlign,
    fontWeight: Int,
    color: Color,
    semantics: SemanticsPropertyReceiver.() -> Unit
) {
    // The font weight arrives as an integer resource id and is resolved here, so callers pass
    // R.integer ids, not weight values.
    Text(
        text = text,
        modifier = Modifier.semantics(properties = semantics),
        color = color,
        fontSize = textSizeResource(R.dimen.bz_font_size_3),
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight(integerResource(fontWeight)),
        textAlign = textAlign,
        lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
    )
}
