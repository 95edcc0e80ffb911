/*
 * Draws one group of a vertical bar chart: a bottom-aligned row with one bar per item, sized from
 * each item's getPercentage against a shared maximum, with the group's axis label underneath.
 * CreateBarGroup picks, for each item, either a colored bar or a neutral no-data bar. Both private
 * helpers only apply getAlpha, based on whether this group equals the selected one, before handing
 * off to Bar or NoDataBar. Every bar reports taps with the group and the item's index.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.vertical

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartGroup
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartItem
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.AxisLabel
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.getAlpha

@Composable
fun BarGroupPreview() {
    // With selectedGroup null the equality check is false, so both sample bars get
    // getAlpha(isOpaque = false).
    CreateBarGroup(
        maxValue = 300.0,
        group = BarChartGroup(
            axisLabel = "JAN",
            valueAccessibility = "January",
            titleLabel = "1-31 Jan",
            growth = "100%",
            items = listOf(
                BarChartItem(value = 90.20, datasetLabel = "Last year", formattedValue = "R$ 90,20", color = R.color.bz_color_interface_datavis_1),
                BarChartItem(value = 130.50, datasetLabel = "Current year", formattedValue = "R$ 130,50", R.color.bz_color_interface_datavis_2),
            ),
        ),
        onClick = { _, _ -> },
        barWidth = 32.dp,
        selectedGroup = null,
    )
}

/**
 * Item colors are resource ids resolved here, and maxValue is the total that every item's
 * percentage is taken against, so all groups sharing one maxValue are drawn on one scale.
 */
@Composable
internal fun CreateBarGroup(maxValue: Double, group: BarChartGroup, barWidth: Dp, selectedGroup: BarChartGroup?, onClick: (BarChartGroup, Int) -> Unit) {
    val spaceBetween1 = dimensionResource(id = R.dimen.bz_space_1)
    // The Row below takes weight(1f), so the bars fill whatever height is left after the AxisLabel
    // is measured.
    Column(modifier = Modifier.fillMaxWidth().testTag(BAR_GROUP_TAG), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier.fillMaxHeight().weight(1f),
            horizontalArrangement = Arrangement.spacedBy(spaceBetween1),
            verticalAlignment = Alignment.Bottom,
        ) {
            group.items.forEachIndexed { index, value ->
                val color = colorResource(id = value.color)
                // Compares with equals, not identity, so a different but equal BarChartGroup
                // instance also highlights this group.
                val highlighted = group == selectedGroup
                // Shared by both branches, so a no-data bar is clickable too and reports its own
                // index.
                val noDataBarModifier = Modifier.clickable { onClick(group, index) }
                // Only later items become no-data bars: for values [90.2, null], index 1 is drawn
                // neutral at item 0's percentage, while a null at index 0 still goes through
                // CreateBar.
                if (index > 0 && value.value == null) {
                    // A missing value is drawn with the height of the previous item
                    CreateNoDataBar(
                        modifier = noDataBarModifier,
                        barWidth = barWidth,
                        percentage = group.items.getOrNull(index = index - 1)?.getPercentage(total = maxValue) ?: 0.0,
                        isHighlighted = highlighted,
                    )
                } else {
                    CreateBar(
                        modifier = noDataBarModifier,
                        barWidth = barWidth,
                        barColor = color,
                        percentage = value.getPercentage(total = maxValue),
                        isHighlighted = highlighted,
                    )
                }
            }
        }
        AxisLabel(group = group, selectedGroup = selectedGroup)
    }
}

@Composable
private fun CreateNoDataBar(modifier: Modifier, barWidth: Dp, percentage: Double, isHighlighted: Boolean) {
    // Ignores the item's own color and always uses the neutral color, dimmed or opaque the same
    // way as normal bars.
    NoDataBar(
        modifier = modifier,
        percentage = percentage,
        color = colorResource(id = R.color.bz_color_neutral_40).copy(alpha = getAlpha(isOpaque = isHighlighted)),
        barWidth = barWidth,
    )
}

@Composable
private fun CreateBar(modifier: Modifier, barWidth: Dp, barColor: Color, percentage: Double, isHighlighted: Boolean) {
    Bar(
        modifier = modifier,
        percentage = percentage,
        color = barColor.copy(alpha = getAlpha(isOpaque = isHighlighted)),
        barWidth = barWidth,
    )
}

/**
 * Kept internal so tests in the module can find each group by this tag.
 */
internal const val BAR_GROUP_TAG = "bar-chart-group"
