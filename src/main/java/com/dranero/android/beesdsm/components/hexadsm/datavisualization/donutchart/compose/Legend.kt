/*
 * Renders the chart legend as a vertical list, one row per section, pairing a 16dp rounded swatch
 * in the section's color with its value label on a single line. Rows are separated by spacing, and
 * paddingValues adds a gap on the side opposite the given position.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.DonutChartSection
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.donutchart.LegendPosition
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSanNormal
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * position defaults to BOTTOM and only changes the outer padding; item order and row layout are
 * the same for every position.
 */
@Composable
fun Legend(
    modifier: Modifier,
    position: LegendPosition = LegendPosition.BOTTOM,
    items: List<DonutChartSection>
) {
    val columnPadding = paddingValues(position)
    val textColor = colorResource(id = R.color.bz_color_interface_label_primary)
    val fontSize = textSizeResource(R.dimen.bz_font_size_2)
    val lineHeight = textSizeResource(R.dimen.bz_font_line_height_5)
    val textModifier = Modifier.padding(start = dimensionResource(id = R.dimen.bz_space_2))
    // Center alignment applies within the text's own width, and long labels are cut to one line
    // with an ellipsis.
    val textStyle = TextStyle(textAlign = TextAlign.Center)
    // The clip comes before the background added later, so the color fill takes the rounded shape.
    val colorBoxModifier = Modifier
        .clip(RoundedCornerShape(dimensionResource(R.dimen.bz_radius_1)))
        .size(16.dp)
    val itemSpacing = dimensionResource(R.dimen.bz_space_4)
    // The position padding is appended to the caller's modifier, so it sits inside any padding the
    // caller already set.
    Column(
        modifier = modifier.padding(columnPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEachIndexed { index, item ->
            // No spacing below the last item
            val bottomPadding = if (index == items.lastIndex) 0.dp else itemSpacing
            Row(
                modifier = Modifier.padding(bottom = bottomPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = colorBoxModifier
                        .background(item.color)
                )
                // A null valueLabel shows as empty text, so the row still shows its swatch.
                Text(
                    modifier = textModifier,
                    text = item.valueLabel.orEmpty(),
                    color = textColor,
                    fontSize = fontSize,
                    fontWeight = workSanNormal.weight,
                    fontFamily = workSansFontFamily,
                    lineHeight = lineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Adds bz_space_6 only on the side opposite the named position: TOP pads the bottom, LEFT pads the
 * end, and the other sides stay zero.
 */
@Composable
private fun paddingValues(position: LegendPosition): PaddingValues {
    val legendPadding = dimensionResource(id = R.dimen.bz_space_6)
    return when (position) {
        LegendPosition.TOP -> PaddingValues(bottom = legendPadding)
        LegendPosition.BOTTOM -> PaddingValues(top = legendPadding)
        LegendPosition.LEFT -> PaddingValues(end = legendPadding)
        LegendPosition.RIGHT -> PaddingValues(start = legendPadding)
    }
}
