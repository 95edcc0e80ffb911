/*
 * Draws a comparison bar chart under a heading. The heading is a title, coloured by the header or
 * else by the primary label colour, and an optional description. The selected group index lives in
 * saveable local state. A click on the chart updates that state, which is passed back into
 * BarChart, and reports the new index to onSelectedGroupChange.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.datavisualization.compose.barChart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartParameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.BarChart
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.barlowSemiBold
import com.dranero.android.beesdsm.theme.workSansFontFamily

/** The comparison chart's heading: its title, an optional description and the title's colour. */
data class BarChartComparisonHeader(
    val title: String,
    val description: String? = null,
    val titleColor: Color? = null,
)

/**
 * A comparison chart: the bars, its header, the index of its last group (selected at first) and
 * what to do when another group is selected.
 */
data class BarChartComparisonParameters(
    val barChartParameters: BarChartParameters,
    val header: BarChartComparisonHeader,
    val totalGroupItems: Int,
    val onSelectedGroupChange: (Int) -> Unit,
)

/**
 * Test tag that lets UI tests find the title Text.
 */
const val COMPARISON_BAR_CHART_TITLE_TAG = "comparisonBarChartTitle"
/**
 * Test tag that lets UI tests find the description Text, which exists only when a description is
 * set.
 */
const val COMPARISON_BAR_CHART_DESCRIPTION_TAG = "comparisonBarChartDescription"

/** The header over a comparison bar chart whose latest group is selected until another is tapped. */
@Composable
fun ComparisonBarChart(parameters: BarChartComparisonParameters, modifier: Modifier = Modifier) {
    // Starts at totalGroupItems as given and survives recomposition and recreation. It has no key,
    // so a later change to parameters does not reset it.
    val selectedGroupIndex = rememberSaveable { mutableIntStateOf(parameters.totalGroupItems) }
    Column(modifier = modifier) {
        // A null titleColor falls back to the primary label colour.
        Text(
            text = parameters.header.title,
            modifier = Modifier.testTag(COMPARISON_BAR_CHART_TITLE_TAG),
            color = parameters.header.titleColor ?: colorResource(id = R.color.bz_color_interface_label_primary),
            fontSize = textSizeResource(R.dimen.bz_font_size_4),
            fontFamily = barlowFontFamily,
            fontWeight = barlowSemiBold.weight,
        )
        // A null description leaves out the whole Text, its top padding included.
        parameters.header.description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.bz_space_1))
                    .testTag(COMPARISON_BAR_CHART_DESCRIPTION_TAG),
                color = colorResource(id = R.color.bz_color_interface_label_secondary),
                fontSize = textSizeResource(R.dimen.bz_font_size_2),
                fontFamily = workSansFontFamily,
            )
        }
        // Local state is updated before the callback runs. Tapping the group that is already
        // selected still calls onSelectedGroupChange with the same index.
        BarChart(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.bz_space_4)),
            parameters = parameters.barChartParameters,
            selectedGroupIndex = selectedGroupIndex.intValue,
            onGroupClicked = { index ->
                selectedGroupIndex.intValue = index
                parameters.onSelectedGroupChange(index)
            },
        )
    }
}
