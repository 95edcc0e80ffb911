/*
 * Draws the parts of a vertical bar chart: filled bars, dashed outlines for bars without data, and
 * the grid of guide lines behind them. Bar and NoDataBar share one sizing rule, a width from the
 * caller and a height given as a fraction of the space the parent offers, so both kinds of bar
 * line up in one group. Each part carries its own test tag, which lets UI tests find and count
 * bars, no-data bars and the grid apart.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.dashedBorder

/**
 * Test tags set on each drawn element below, one tag per kind of element.
 */
internal const val BAR_TAG = "bar-chart-bar"
internal const val NO_DATA_BAR_TAG = "bar-chart-no-data-bar"
internal const val GRID_TAG = "bar-chart-grid"

/** A bar [percentage] of the group's height tall, rounded on top. */
@Composable
internal fun Bar(modifier: Modifier, percentage: Double, color: Color, barWidth: Dp) {
    // The percentage is read as a fraction of the parent's height: 0.25 in a 160dp column gives a
    // 40dp bar. The caller's modifier comes first, so its alignment applies before the bar's own
    // size.
    Box(
        modifier = modifier
            .width(barWidth)
            .fillMaxHeight(percentage.toFloat())
            .background(color, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            .testTag(BAR_TAG)
    )
}

/** A bar without data: a dashed outline as tall as [percentage]. */
@Composable
internal fun NoDataBar(modifier: Modifier, percentage: Double, color: Color, barWidth: Dp) {
    // Sized exactly like Bar. Only the outline is drawn and there is no fill, so whatever lies
    // behind the bar shows through it.
    Box(
        modifier = modifier
            .width(barWidth)
            .fillMaxHeight(percentage.toFloat())
            .dashedBorder(1.dp, color, 4.dp)
            .testTag(NO_DATA_BAR_TAG)
    )
}

/** Five horizontal guide lines spread over the chart box, the last on its base. */
@Composable
internal fun CreateGrid() {
    // SpaceBetween puts the first line at the top and the last at the bottom with equal gaps
    // between them: in a 200dp box the five lines sit about 50dp apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag(GRID_TAG),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        repeat(5) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.size_raw_1_px))
                    .background(colorResource(id = R.color.bz_color_neutral_20))
            )
        }
    }
}
