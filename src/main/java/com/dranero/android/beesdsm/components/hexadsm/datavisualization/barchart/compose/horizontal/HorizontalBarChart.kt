/*
 * Draws a horizontal bar chart from a Parameters object: optional y labels beside a grid and a
 * column of bars, an optional legend below, and a tooltip above. Each bar's length is its data
 * value divided by the largest value among the items. The selected-bar index lives in
 * HorizontalBarChart and is passed down to Graph, which changes it only through a callback. Graph
 * keeps its own pressed-bar focus index. Both indexes use -1 for "none" and are rememberSaveable,
 * so they survive recreation.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.getChartColor
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Item
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Parameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.BuildTooltip
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.Legend
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.checkIsDisabled
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.checkIsFocus
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.getAlpha

/**
 * Tags applied through testTag so UI tests can find each part of the chart.
 */
const val GRID_TEST_TAG = "grid"
const val Y_LABELS_TEST_TAG = "YLabels"
const val MAIN_COLUMN_TEST_TAG = "mainColumn"
const val LEGEND_TEST_TAG = "legend"
const val HORIZONTAL_BAR_CONTAINER_TAG = "horizontalBarContainer"

@Composable
fun HorizontalBarChart(
    modifier: Modifier = Modifier,
    parameters: Parameters
) {

    // This height is added to the fixed 60dp top padding of the main column, so enabling values
    // moves the chart down by bz_space_6.
    val valuesHeight = if (parameters.valuesEnabled) dimensionResource(id = R.dimen.bz_space_6) else 0.dp
    // -1 means no bar is selected; any other value is an index into parameters.items.
    var barClickedIndex by rememberSaveable { mutableStateOf(-1) }
    val interactionSource = remember { MutableInteractionSource() }

    // Taps that reach this box clear the selection to -1, with no ripple because indication is
    // null.
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { barClickedIndex = -1 }),
        contentAlignment = Alignment.TopCenter
    ) {
        // Receives the selected index, which is -1 when no bar is selected.
        BuildTooltip(barClickedIndex, parameters)

        Column(
            modifier = Modifier
                .padding(top = valuesHeight + 60.dp)
                .testTag(MAIN_COLUMN_TEST_TAG)
        ) {
            Row(
                modifier = Modifier.height(parameters.yAxisHeight.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Labels are drawn only when the list is non-empty and the y axis is enabled, so
                // an empty list hides them even if the axis is on.
                if (parameters.yLabels.isNotEmpty() && parameters.yAxisEnabled)
                    HorizontalYLabels(
                        modifier = Modifier.testTag(Y_LABELS_TEST_TAG),
                        yLabels = parameters.yLabels,
                        yLabelsWidth = parameters.maxYLabelsWidth,
                        yAxisHeight = parameters.maxBarHeight,
                    )

                // Graph writes the new index back through this lambda, so the selection state
                // stays owned by HorizontalBarChart.
                Graph(parameters, barClickedIndex, { barClickedIndex = it })
            }

            BuildLegend(parameters)
        }
    }
}

@Composable
private fun BuildLegend(parameters: Parameters) {
    if (parameters.legendEnabled) {
        Legend(
            modifier = Modifier
                .testTag(LEGEND_TEST_TAG),
            legendItems = parameters.items.map {
                // When legendLabel is null, the legend entry falls back to the item's xLabel.
                it.legendLabel ?: it.xLabel
            },
            legendColors = parameters.items.map { it.color }
        )
    }
}

@Composable
private fun Graph(
    parameters: Parameters,
    barClickedIndex: Int,
    onBarClicked: (Int) -> Unit
) {

    // maxOf throws on an empty list, so items must hold at least one entry.
    val maxValue = parameters.items.maxOf { it.data }
    // Index of the bar currently being pressed, or -1; BarInteractionCollector sets and clears it.
    var barFocus by rememberSaveable { mutableStateOf(-1) }

    Box(
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.bz_space_2))
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        HorizontalBarGrid(
            modifier = Modifier.testTag(GRID_TEST_TAG),
            yAxisLabelsCount = parameters.yLabels.count(),
            isVisible = parameters.gridEnabled
        )

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .testTag(HORIZONTAL_BAR_CONTAINER_TAG),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Each bar's size is data / maxValue. For example, with a max of 100 a value of 20
            // gives 0.2. A max of zero or less makes every bar 0, which avoids dividing by zero.
            parameters.items.forEachIndexed { index, item ->

                val barPercent = if (maxValue <= 0.0) 0.0 else item.data / maxValue

                // One remembered source per bar position; HorizontalBar emits this bar's presses
                // into it.
                val interactionSource = remember { MutableInteractionSource() }

                val isDisabled = checkIsDisabled(barClickedIndex, index)
                val isFocus = checkIsFocus(barFocus, index)

                // An explicit item.color wins; otherwise the palette color comes from the index
                // and disabled state. The alpha then comes from whether the bar is focused.
                HorizontalBar(
                    modifier = Modifier,
                    size = barPercent,
                    color =  colorResource(id = item.color ?: getChartColor(index, isDisabled))
                        .copy(getAlpha(isFocus)),
                    showValue = parameters.valuesEnabled,
                    height = parameters.maxBarHeight,
                    interactionSource = interactionSource,
                    barText = item.barText
                )

                // The press collector is attached only when tooltips are on and this item has
                // tooltip data. Bars without it never change focus or selection. Keying on
                // interactionSource restarts collection only if that source changes.
                if (parameters.tooltipEnabled && item.tooltipData != null)
                    LaunchedEffect(
                        key1 = interactionSource,
                        block = {
                            interactionSource.interactions.collect(
                                BarInteractionCollector(index, onBarClicked, { barFocus = it })
                            )
                        })
            }
        }
    }
}

/**
 * Preview with five items whose max is 100, so "label 3" spans full length and "label 4" is 0.1 of
 * it.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun HorizontalBarPreview() {
    val yLabels = listOf("Skol", "Brahma", "Corona", "Original", "Spaten")
    val items = listOf(
        Item(20.0, "label 1", "20"),
        Item(50.0, "label 2", "50"),
        Item(100.0, "label 3", "100"),
        Item(10.0, "label 4", "10"),
        Item(15.0, "label 5", "15")
    )

    HorizontalBarChart(
        parameters = Parameters(
            items = items,
            yLabels = yLabels,
            gridEnabled = true,
            valuesEnabled = true,
        )
    )
}
