/*
 * Provides the shared pieces of the vertical bar chart: grid lines, bars, axis labels, legend,
 * tooltip, and the helpers that decide each bar's state. Selection and press are indexes owned by
 * the caller. checkIsDisabled greys every bar except the selected one, checkIsFocus and getAlpha
 * lighten the pressed one, and BuildTooltip shows the selected item's rows. Every text goes
 * through ChartLabel, and legend swatches take their colours from getChartColor.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose

import android.util.DisplayMetrics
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Parameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.getChartColor
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.tooltip.compose.Tooltip
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** Turns a width measured in pixels into dp. */
object PointsFormatter {
    /**
     * Division by density is truncated toward zero: 301 px at density 2.625 gives 114.67, so the
     * result is 114.
     */
    fun format(pixels: Int, displayMetrics: DisplayMetrics): Int = (pixels / displayMetrics.density).toInt()
}

/** While a bar is selected (index >= 0), every other bar is drawn disabled. */
fun checkIsDisabled(barClickedIndex: Int, index: Int): Boolean = barClickedIndex >= 0 && barClickedIndex != index

/**
 * Marks only the bar whose index equals the pressed one; a focus outside the bars' indexes matches
 * none.
 */
fun checkIsFocus(focus: Int, index: Int): Boolean = focus == index

/** A pressed bar is drawn lighter. */
@Composable
fun getAlpha(isFocus: Boolean): Float =
    if (isFocus) dimensionResource(id = R.dimen.bz_opacity_intense).value else dimensionResource(id = R.dimen.bz_opacity_opaque).value

/** The tooltip of the selected bar, when tooltips are on and that bar has tooltip rows. */
@Composable
internal fun BuildTooltip(
    barClickedIndex: Int,
    parameters: Parameters,
    categoryTooltipLabelMaxLines: Int = 1,
    numericalTooltipLabelMaxLines: Int = 1,
) {
    // getOrNull turns a negative index (nothing selected) or an index past the items into null, so
    // no tooltip is drawn instead of an exception being thrown.
    val tooltipData = parameters.items.getOrNull(barClickedIndex)?.tooltipData
    if (parameters.tooltipEnabled && tooltipData != null) {
        // Uses the primary surface colour and a fixed minHeight of 60, and passes both max-lines
        // limits through unchanged.
        Tooltip(
            modifier = Modifier.testTag("tooltip"),
            color = colorResource(id = R.color.bz_color_interface_surface_primary),
            values = tooltipData,
            minHeight = 60,
            categoryTooltipLabelMaxLines = categoryTooltipLabelMaxLines,
            numericalTooltipLabelMaxLines = numericalTooltipLabelMaxLines,
        )
    }
}

/** One horizontal line per Y step, spread over the chart's height. */
@Composable
fun Grid(modifier: Modifier, maxSteps: Int, enabled: Boolean) {
    if (!enabled) return
    // SpaceBetween puts the first line at the top and the last at the bottom, with equal gaps
    // between them. For example, 5 lines of 1 dp over 200 dp leave four gaps of 48.75 dp. One step
    // draws a single line at the top, and 0 steps draw none.
    Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
        repeat(maxSteps) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.bz_color_neutral_20))
            )
        }
    }
}

/**
 * A vertical bar filling [ratio] of the height, its [barText] above it when [showValue]; presses
 * go to [interactionSource].
 */
@Composable
fun Bar(
    modifier: Modifier,
    ratio: Double,
    color: Color,
    showValue: Boolean,
    width: Int,
    interactionSource: MutableInteractionSource,
    barText: String?,
) {
    // The bottom arrangement stacks the value text directly on top of the bar, so both rest on the
    // chart's base.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showValue && barText != null) {
            ChartLabel(text = barText, modifier = Modifier.testTag("barText"))
        }
        // ratio is a fraction of the height available to the bar: 0.5 fills half of it and 0
        // leaves no visible bar. Only the top corners are rounded, since the bar grows upward. The
        // empty click handler with no indication makes the bar pressable without a ripple, so its
        // presses reach interactionSource for the caller to read.
        Box(
            Modifier
                .width(width.dp)
                .fillMaxHeight(ratio.toFloat())
                .background(color, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                .clickable(interactionSource = interactionSource, indication = null) {}
                .testTag("bar")
        )
    }
}

/** The Y labels from top to bottom, spread over the chart's height. */
@Composable
fun YLabels(modifier: Modifier, labels: List<String>, maxWidth: Int?) {
    // Without maxWidth the column is as wide as its widest label. With maxWidth set, longer labels
    // are cut with an ellipsis by ChartLabel.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .then(if (maxWidth != null) Modifier.widthIn(max = maxWidth.dp) else Modifier),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.End,
    ) {
        labels.forEach { ChartLabel(text = it) }
    }
}

/** One label under each bar, shifted right by the Y labels' width [extraSpace]. */
@Composable
fun XLabels(modifier: Modifier, labels: List<String>, extraSpace: Dp) {
    // The labels start after the Y labels' width plus one space step.
    Row(modifier = modifier.padding(start = extraSpace + dimensionResource(R.dimen.bz_space_2))) {
        labels.forEach {
            // Equal weights give every label the same share of the row, centred within it; a long
            // label is cut to one line with an ellipsis.
            ChartLabel(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Center)
        }
    }
}

/** One row per entry: a colour swatch, then its label. */
@Composable
fun Legend(modifier: Modifier, legendItems: List<String>, legendColors: List<Int?>, legendMaxLines: Int = 1) {
    Column(
        modifier = modifier.padding(top = dimensionResource(R.dimen.bz_space_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.bz_space_2)),
    ) {
        // When legendColors has no entry, or a null one, for an index, the swatch falls back to
        // the two-colour palette, which cycles by index: index 2 gets the same colour as index 0.
        legendItems.forEachIndexed { index, label ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .size(16.dp)
                        .background(
                            colorResource(id = getChartColor(index, false, legendColors.getOrNull(index))),
                            RoundedCornerShape(dimensionResource(R.dimen.bz_radius_1))
                        )
                )
                ChartLabel(
                    text = label,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.bz_space_2)),
                    maxLines = legendMaxLines,
                )
            }
        }
    }
}

/**
 * Defines the one text style shared by every chart label: the secondary label colour, the font
 * size 1 dimension, Work Sans, and an ellipsis once the text passes maxLines, which is 1 by
 * default.
 */
@Composable
internal fun ChartLabel(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.bz_color_interface_label_secondary),
        fontSize = textSizeResource(R.dimen.bz_font_size_1),
        fontFamily = workSansFontFamily,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
