/*
 * Registers a renderer component named "barChartComparison" that draws a ComparisonBarChart from
 * server-supplied parameters. When composed, it converts the header and the chart body into
 * design-system parameters using the injected TokenManager. The header conversion also needs the
 * current Android context. It then bundles both with the last group index and a selection
 * callback, and the callback forwards the chosen group's action to the delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components.datavisualization.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.dranero.android.beesdsm.beescustomerdsm.components.datavisualization.compose.barChart.BarChartComparisonHeader
import com.dranero.android.beesdsm.beescustomerdsm.components.datavisualization.compose.barChart.BarChartComparisonParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.datavisualization.compose.barChart.ComparisonBarChart
import com.dranero.android.beesdsm.beessduidsm.models.datavisualization.v2.ComparisonBarChartUIParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.v2.barchart.BarChartParameters
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import org.koin.java.KoinJavaComponent

@RegisterComponent(name = "barChartComparison")
class ComparisonBarChartUIComponent(private val parameters: ComparisonBarChartUIParameters) :
    UIComponent<UIDelegate> {
    override val nodeId: String = parameters.nodeId
    /**
     * Resolved lazily by Koin on first access, which happens inside CreateView when the header and
     * chart parameters are converted.
     */
    private val tokenManager: TokenManager by KoinJavaComponent.inject(TokenManager::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // This is the last index, not the size: three groups give 2, and an empty list gives -1.
        val totalGroupItems = parameters.groups.lastIndex
        // getOrNull keeps an out-of-range index from throwing; the action is then null, and
        // onEvent is still called with that null.
        val onSelectedGroupChange: (index: Int) -> Unit = { index ->
            val action = parameters.groups.getOrNull(index)?.action
            delegate.onEvent(action)
        }
        val header: BarChartComparisonHeader =
            parameters.header.toParameter(LocalContext.current, tokenManager)
        val barChartParameters: BarChartParameters = parameters.toParameter(tokenManager)

        ComparisonBarChart(
            BarChartComparisonParameters(
                barChartParameters,
                header,
                totalGroupItems,
                onSelectedGroupChange,
            )
        )
    }
}
