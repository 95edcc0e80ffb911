/*
 * Public bar chart entry point that passes every argument through unchanged to the vertical bar
 * chart, so the vertical layout is the only orientation reachable from here.
 */
package com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartParameters
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.compose.vertical.VerticalBarChart

@Composable
fun BarChart(modifier: Modifier = Modifier, parameters: BarChartParameters, selectedGroupIndex: Int, onGroupClicked: (Int) -> Unit) {
    // The selected index and click callback are owned by the caller and are not kept here.
    VerticalBarChart(modifier = modifier, parameters = parameters, selectedGroupIndex = selectedGroupIndex, onGroupClicked = onGroupClicked)
}
