/*
 * Draws the legend row for one bar chart group, with one entry per item in the group. Each entry
 * is a small rounded color swatch beside a column holding the item's dataset label above its
 * formatted value. Legend resolves each item's color resource id and passes plain values to the
 * private Item composable. Test tags on the container, each entry, each swatch and both texts let
 * UI tests find them. A preview renders a two-item group.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartGroup
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartItem
import com.dranero.android.beesdsm.theme.workSansFontFamily

const val LEGEND_PARENT_CONTAINER_TAG = "legendParentContainer"
/**
 * Each of these tags is applied once per item, so with several items a test finds several nodes
 * carrying the same tag.
 */
const val LEGEND_CONTENT_TAG = "bar-chart-item"
const val LEGEND_COLOR_BLOCK_TAG = "color-block"
const val LEGEND_LABEL_TEXT_TAG = "label-text"
const val LEGEND_VALUE_TEXT_TAG = "value-text"

@Composable
internal fun Legend(group: BarChartGroup) {
    // Entries are spaced by size_raw_24_px and centered as a group, so a narrow set of entries
    // sits in the middle of the full width. Row does not wrap, so entries that do not fit stay on
    // one line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.bz_space_4))
            .testTag(LEGEND_PARENT_CONTAINER_TAG),
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.size_raw_24_px),
            alignment = Alignment.CenterHorizontally
        )
    ) {
        // Entries follow list order. An empty list still leaves a padded, empty row.
        group.items.forEach {
            // colorResource resolves the id during composition, so Item receives a ready Color
            // rather than a resource id.
            Item(
                color = colorResource(id = it.color),
                label = it.datasetLabel,
                value = it.formattedValue
            )
        }
    }
}

@Composable
private fun Item(
    color: Color,
    label: String,
    value: String
) {
    Row(
        modifier = Modifier
            .testTag(LEGEND_CONTENT_TAG),
        horizontalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.bz_space_2)
        )
    ) {
        // Clip comes before background so the fill takes the rounded shape. The swatch is centered
        // vertically against the two-line text column.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.size_raw_12_px))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.bz_radius_1)))
                .background(color)
                .align(Alignment.CenterVertically)
                .testTag(LEGEND_COLOR_BLOCK_TAG)
        )
        Column {
            // These style values are read once and shared by both texts, so label and value keep
            // the same size, line height and color.
            val fontSize = textSizeResource(resource = R.dimen.bz_font_size_1)
            val lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_4)
            val textColor = colorResource(id = R.color.bz_color_interface_label_primary)
            Text(
                text = label,
                fontSize = fontSize,
                lineHeight = lineHeight,
                fontFamily = workSansFontFamily,
                color = textColor,
                modifier = Modifier.testTag(LEGEND_LABEL_TEXT_TAG)
            )
            // This text differs from the label only by the explicit FontWeight.Normal.
            Text(
                text = value,
                fontSize = fontSize,
                lineHeight = lineHeight,
                fontFamily = workSansFontFamily,
                color = textColor,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.testTag(LEGEND_VALUE_TEXT_TAG)
            )
        }
    }
}

@Preview
@Composable
fun LegendPreview() {
    // The two items give two entries side by side. The first three strings fill BarChartGroup's
    // leading positional parameters.
    Legend(
        BarChartGroup(
            "JAN",
            "January",
            "1-31 Jan",
            items = listOf(
                BarChartItem(630.60, "Last year", "R$ 630,60", R.color.bz_color_interface_datavis_1),
                BarChartItem(800.91, "Current year", "R$ 800,91", R.color.bz_color_interface_datavis_2)
            )
        )
    )
}
