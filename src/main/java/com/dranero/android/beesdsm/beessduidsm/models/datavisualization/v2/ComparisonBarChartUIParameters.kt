/*
 * Holds a comparison bar chart node, made of a header and groups of bars, and converts it to
 * design-system chart types. The header and the chart convert separately: the header becomes a
 * BarChartComparisonHeader, and groups and items become BarChartParameters with isComparisonChart
 * fixed to true. BarChartParameters does not take the header, so callers convert it on its own.
 * Colours arrive as design tokens, and the TokenManager the caller passes resolves them to colour
 * resource ids.
 */
package com.dranero.android.beesdsm.beessduidsm.models.datavisualization.v2

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.beescustomerdsm.components.datavisualization.compose.barChart.BarChartComparisonHeader
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartGroup
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartItem
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartParameters

/** The chart's heading; [titleColor] is a design token. */
data class ComparisonBarChartHeaderUIParameters(
    val title: String = "",
    val description: String? = null,
    val titleColor: String? = null,
) {
    /**
     * The token yields a colour resource id, and context.getColor turns it into an ARGB int for
     * Compose Color. When the lookup returns null, titleColor is null and the header keeps its own
     * colour.
     */
    fun toParameter(context: Context, tokenManager: TokenManager) = BarChartComparisonHeader(
        title = title,
        description = description,
        titleColor = tokenManager.getColorIdByToken(titleColor)?.let { Color(context.getColor(it)) },
    )
}

/** One bar of a group; a missing value is drawn as a no-data bar. */
data class ComparisonBarChartItemUIParameters(
    val value: Double? = null,
    val datasetLabel: String = "",
    val formattedValue: String = "",
    val color: String? = null,
)

/** One group of bars and the [action] sent when it is selected. */
data class ComparisonBarChartGroupUIParameters(
    val axisLabel: String = "",
    val valueAccessibility: String = "",
    val titleLabel: String = "",
    val growth: String? = null,
    val items: List<ComparisonBarChartItemUIParameters> = emptyList(),
    val action: Action? = null,
)

/** A server-driven comparison bar chart. */
data class ComparisonBarChartUIParameters(
    val nodeId: String = "",
    val header: ComparisonBarChartHeaderUIParameters = ComparisonBarChartHeaderUIParameters(),
    val groups: List<ComparisonBarChartGroupUIParameters> = emptyList(),
    val tooltipEnabled: Boolean = true,
    val legendEnabled: Boolean = true,
) {
    /** An unknown colour token gives the first data-visualization colour. */
    fun toParameter(tokenManager: TokenManager) = BarChartParameters(
        groups = groups.map { group ->
            BarChartGroup(
                axisLabel = group.axisLabel,
                valueAccessibility = group.valueAccessibility,
                titleLabel = group.titleLabel,
                growth = group.growth,
                items = group.items.map {
                    // Groups and items keep their order. Each item resolves its own token, and a
                    // null value is passed through untouched, so the chart still receives an item
                    // for it.
                    BarChartItem(
                        value = it.value,
                        datasetLabel = it.datasetLabel,
                        formattedValue = it.formattedValue,
                        color = tokenManager.getColorIdByToken(it.color) ?: R.color.bz_color_interface_datavis_1,
                    )
                },
            )
        },
        isComparisonChart = true,
        tooltipEnabled = tooltipEnabled,
        legendEnabled = legendEnabled,
    )
}
