/*
 * Holds a vertical bar chart as read from JSON and maps it to the design system's chart
 * parameters. Every field except the bar colours passes through unchanged. Each bar's colour token
 * is resolved to a colour resource id through TokenManager. Unless JSON says otherwise, both axes
 * are shown and the grid, legend, tooltips and values are hidden, with a 200 dp y axis and 32 dp
 * bars.
 */
package com.dranero.android.beesdsm.beessduidsm.models

import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Item
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Parameters

/** One server-driven bar: its value, labels, colour token and tooltip rows. */
data class BarChartItemParameters(
    val data: Double = 0.0,
    val xLabel: String = "",
    val barText: String? = null,
    val legendLabel: String? = null,
    val color: String? = null,
    val tooltipData: Map<String, String>? = null,
)

/** A server-driven vertical bar chart; sizes are in dp, colours are design tokens. */
data class BarChartVerticalParameters(
    val nodeId: String = "",
    val items: List<BarChartItemParameters> = emptyList(),
    val yLabels: List<String> = emptyList(),
    val gridEnabled: Boolean = false,
    val legendEnabled: Boolean = false,
    val tooltipEnabled: Boolean = false,
    val valuesEnabled: Boolean = false,
    val xAxisEnabled: Boolean = true,
    val yAxisEnabled: Boolean = true,
    val yAxisHeight: Int = 200,
    val maxYLabelsWidth: Int? = null,
    val verticalBarWidth: Int = 32,
) {
    /** An unknown colour token leaves the bar the palette's colour. */
    fun toParameter(tokenManager: TokenManager) = Parameters(
        items = items.map {
            // One Item per entry, in the same order. The tooltip rows map is passed through as it
            // is, null included.
            Item(
                data = it.data,
                xLabel = it.xLabel,
                barText = it.barText,
                legendLabel = it.legendLabel,
                color = tokenManager.getColorIdByToken(it.color),
                tooltipData = it.tooltipData,
            )
        },
        yLabels = yLabels,
        gridEnabled = gridEnabled,
        legendEnabled = legendEnabled,
        tooltipEnabled = tooltipEnabled,
        valuesEnabled = valuesEnabled,
        xAxisEnabled = xAxisEnabled,
        yAxisEnabled = yAxisEnabled,
        yAxisHeight = yAxisHeight,
        maxYLabelsWidth = maxYLabelsWidth,
        verticalBarWidth = verticalBarWidth,
    )
}
