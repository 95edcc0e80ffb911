/*
 * Provides the pieces of the horizontal bar chart, where bars grow from the start edge and their
 * labels sit at the start. HorizontalYLabels gives each label a row yAxisHeight tall.
 * HorizontalBarGrid draws vertical lines across the width, and HorizontalBar draws one bar with
 * its optional value text. All three style their text through the shared ChartLabel.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.ChartLabel

/** One Y label per bar, each as tall as a bar, centred on the chart's height. */
@Composable
fun HorizontalYLabels(modifier: Modifier, yLabels: List<String>, yLabelsWidth: Int?, yAxisHeight: Int) {
    // Centring the stack keeps the labels in the middle of the column when their rows together are
    // shorter than the column. yLabelsWidth only caps the width, so short labels keep the column
    // narrow.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .then(if (yLabelsWidth != null) Modifier.widthIn(max = yLabelsWidth.dp) else Modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        // Each label gets a box yAxisHeight dp tall with its text at the end edge, so three labels
        // at 24 take 72 dp.
        yLabels.forEach { label ->
            Box(Modifier.height(yAxisHeight.dp), contentAlignment = Alignment.CenterEnd) {
                ChartLabel(text = label)
            }
        }
    }
}

/** One vertical line per Y label, spread over the chart's width. */
@Composable
fun HorizontalBarGrid(modifier: Modifier, yAxisLabelsCount: Int, isVisible: Boolean) {
    if (!isVisible) return
    // SpaceBetween puts the first line at the start edge and the last at the end edge. A count of
    // 0 draws nothing, and a count of 1 draws a single line at the start.
    Row(modifier = modifier.fillMaxSize(), horizontalArrangement = Arrangement.SpaceBetween) {
        repeat(yAxisLabelsCount) {
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(colorResource(id = R.color.bz_color_neutral_20))
            )
        }
    }
}

/** A bar filling [size] of the width, [height] dp thick, its [barText] after it when [showValue]. */
@Composable
fun HorizontalBar(
    modifier: Modifier,
    size: Double,
    color: Color,
    showValue: Boolean,
    height: Int,
    interactionSource: MutableInteractionSource,
    barText: String?,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The bar is measured first and takes size as a fraction of the row's width, so 0.25 fills
        // a quarter. Only its end corners are rounded, since it grows from the start. The empty
        // click handler without indication lets presses reach interactionSource with no ripple.
        Box(
            Modifier
                .fillMaxWidth(size.toFloat())
                .height(height.dp)
                .background(color, RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                .clickable(interactionSource = interactionSource, indication = null) {}
                .testTag("horizontalBar")
        )
        // The value text follows the bar after a small start gap and gets only the width the bar
        // leaves, so a bar near full width can squeeze it.
        if (showValue && barText != null) {
            ChartLabel(
                text = barText,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.bz_space_1)).testTag("barText"),
            )
        }
    }
}
