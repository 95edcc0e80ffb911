/*
 * Draws a bar chart with Jetpack Compose: the HORIZONTAL orientation goes to HorizontalBarChart,
 * and every other orientation is drawn as vertical bars with an optional tooltip, Y labels, grid,
 * X labels and legend. The vertical chart keeps two pieces of saved state. One is the index of the
 * clicked bar, which drives the tooltip and how bars are colored. The other is the measured
 * Y-label width, which shifts the X labels. Graph scales each item against the largest value and
 * reports bar presses back through a callback, and a click on the outer box resets the selection
 * to -1.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Item
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Orientation
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Parameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.horizontal.HorizontalBarChart
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.getChartColor

/**
 * Smallest bar width Graph accepts: a verticalBarWidth of 20 is raised to 32, while 40 is kept.
 */
const val MIN_BAR_WIDTH = 32

const val VERTICAL_BAR_CONTAINER_TAG = "verticalBarContainer"

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    orientation: Orientation,
    parameters: Parameters,
    categoryTooltipLabelMaxLines: Int = 1,
    numericalTooltipLabelMaxLines: Int = 1,
    legendMaxLines: Int = 1
) {
    // Only HORIZONTAL gets its own chart, and the tooltip and legend line limits are passed only
    // to the vertical overload.
    when (orientation) {
        Orientation.HORIZONTAL -> HorizontalBarChart(
            modifier = modifier,
            parameters
        )
        else -> {
            // Resolves to the overload without orientation, because parameters sits in that
            // overload's second position.
            BarChart(
                modifier = modifier,
                parameters,
                categoryTooltipLabelMaxLines,
                numericalTooltipLabelMaxLines,
                legendMaxLines
            )
        }
    }
}

@Composable
private fun BuildLegend(parameters: Parameters, legendMaxLines: Int) {
    // Each legend entry uses legendLabel, or xLabel when that is null, and is paired by position
    // with the item's color.
    if (parameters.legendEnabled && parameters.hasItems()) {
        Legend(
            Modifier.testTag("legend"),
            parameters.items.map { it.legendLabel ?: it.xLabel },
            parameters.items.map { it.color },
            legendMaxLines
        )
    }
}

@Composable
private fun Graph(parameters: Parameters, barClickedIndex: Int, onBarClicked: (Int) -> Unit) {
    // With no items nothing is drawn, which also keeps maxOf from throwing on an empty list.
    if (parameters.items.isNotEmpty()) {
        val dataMax = parameters.items.maxOf { it.data }
        // Index of the bar being pressed, where -1 means none. It only changes alpha; the
        // selection that outlasts the release lives in the caller's barClickedIndex.
        val barFocus = rememberSaveable {
            mutableStateOf(-1)
        }
        val paddingSpace = dimensionResource(R.dimen.bz_space_2)

        val barWidth = if (parameters.verticalBarWidth >= MIN_BAR_WIDTH) {
            parameters.verticalBarWidth
        } else MIN_BAR_WIDTH

        Box(
            modifier = Modifier
                .padding(start = paddingSpace, top = paddingSpace, bottom = paddingSpace)
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // Adding grid
            Grid(
                Modifier.testTag("grid"),
                maxSteps = parameters.yLabels.size,
                parameters.gridEnabled
            )

            // Bottom alignment makes bars of different heights rise from a shared baseline.
            Row(
                modifier = Modifier.testTag(VERTICAL_BAR_CONTAINER_TAG),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The height ratio is data over the largest data. With the preview values 20, 50,
                // 100 and 10 the ratios are 0.2, 0.5, 1.0 and 0.1. When the largest value is not
                // above zero, every ratio is 0 so there is no division by it.
                parameters.items.forEachIndexed { index, item ->
                    // Adding bar's graph
                    val itemRatio = if (dataMax > .0) item.data / dataMax else .0
                    // One interaction source per bar, remembered by its position in the loop, is
                    // handed to Bar and also watched below for presses.
                    val hoverInteractionSource = remember { MutableInteractionSource() }

                    // The disabled flag depends on the caller's clicked index, while the focus
                    // flag depends only on the local press state.
                    val isDisabled = checkIsDisabled(barClickedIndex, index)
                    val isFocus =
                        checkIsFocus(focus = barFocus.value, index)
                    // The color resource comes from getChartColor using the index, the disabled
                    // flag and the item color, and its alpha is then replaced by getAlpha of the
                    // focus flag.
                    val barColor = colorResource(id = getChartColor(index, isDisabled, item.color))
                        .copy(alpha = getAlpha(isFocus))

                    // weight(1f) gives every bar an equal share of the Row's width, and barWidth
                    // is passed to Bar as well.
                    Bar(
                        Modifier
                            .weight(1f),
                        itemRatio,
                        barColor,
                        parameters.valuesEnabled,
                        barWidth,
                        hoverInteractionSource,
                        item.barText
                    )

                    // Presses are watched only when tooltips are on and this item has tooltip
                    // data, so other bars never change the selection.
                    if (parameters.tooltipEnabled && item.tooltipData != null) {
                        // Keyed on the source, so the collector starts once per bar and restarts
                        // only if that source changes.
                        LaunchedEffect(hoverInteractionSource) {
                            hoverInteractionSource.interactions.collect { interaction ->
                                when (interaction) {
                                    is PressInteraction.Press -> barFocus.value =
                                        index
                                    is PressInteraction.Release -> {
                                        barFocus.value = -1
                                        // Release clears the pressed look and reports this index,
                                        // which the caller stores as the selected bar.
                                        onBarClicked(index)
                                    }
                                    is PressInteraction.Cancel -> {
                                        barFocus.value = -1
                                        // A cancelled press clears both the focus and the caller's
                                        // selection by reporting -1.
                                        onBarClicked(-1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun Preview() {
    // Five Y labels for four items whose data peaks at 100, so the third bar gets ratio 1.0.
    val labels = listOf("100%", "75%", "50%", "25%", "0%")
    val items = listOf(
        Item(20.0, "label 1", "20%"),
        Item(50.0, "label 2", "50%"),
        Item(100.0, "label 3", "100%"),
        Item(10.0, "label 4", "10%")
    )

    // No orientation is given, so this calls the vertical overload directly.
    BarChart(
        parameters = Parameters(
            items = items,
            yLabels = labels,
            gridEnabled = true,
            legendEnabled = true,
            tooltipEnabled = true
        )
    )
}

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    parameters: Parameters,
    categoryTooltipLabelMaxLines: Int = 1,
    numericalTooltipLabelMaxLines: Int = 1,
    legendMaxLines: Int = 1
) {
    // Holds the Context; its resources supply the display metrics used to convert the Y-label
    // width below.
    val resources = LocalContext.current
    // When values are shown on bars, bz_space_6 is added to the top padding; otherwise it adds
    // nothing.
    val spaceBz6 = if (parameters.valuesEnabled) dimensionResource(id= R.dimen.bz_space_6) else 0.dp
    // Converted Y-label width used as the X labels' offset. It stays 0 while no Y labels are
    // drawn.
    val xAxisExtraSpace = rememberSaveable {
        mutableStateOf(0)
    }
    // Clicked bar index shared with Graph and BuildTooltip, where -1 means none. rememberSaveable
    // keeps it across recreation.
    val barClickedIndex = rememberSaveable {
        mutableStateOf(-1)
    }
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Box(
        modifier = modifier.clickable(interactionSource, null) {
            barClickedIndex.value = -1
        },
        contentAlignment = Alignment.TopCenter
    ) {
        BuildTooltip(barClickedIndex.value, parameters, categoryTooltipLabelMaxLines, numericalTooltipLabelMaxLines)
        // Adding bar's graph
        Column(
            modifier = Modifier
                .padding(top = spaceBz6 + 60.dp)
                .testTag("mainColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The fixed yAxisHeight column holds the plot row and the X labels. The Row's weight
            // gives the plot whatever height the X labels leave.
            Column(
                modifier = Modifier.height(parameters.yAxisHeight.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Adding labels
                    if (parameters.yLabels.isNotEmpty() && parameters.yAxisEnabled) {
                        YLabels(
                            Modifier
                                .testTag("YLabels")
                                .onGloballyPositioned {
                                    // Runs after layout: the pixel width is converted through
                                    // PointsFormatter with the screen metrics and stored so
                                    // XLabels can be offset by it.
                                    val displayMetrics = resources.resources.displayMetrics
                                    xAxisExtraSpace.value =
                                        PointsFormatter.format(it.size.width, displayMetrics)
                                },
                            parameters.yLabels,
                            parameters.maxYLabelsWidth
                        )
                    }

                    // Adding Graph
                    Graph(parameters, barClickedIndex.value, onBarClicked = {
                        barClickedIndex.value = it
                    })
                }

                // X labels take each item's xLabel in order, offset by the stored Y-label width.
                if (parameters.xAxisEnabled) {
                    XLabels(
                        Modifier.testTag("XLabels"),
                        parameters.items.map { it.xLabel },
                        xAxisExtraSpace.value.dp
                    )
                }
            }

            // Adding Legend
            BuildLegend(parameters, legendMaxLines)
        }
    }
}
