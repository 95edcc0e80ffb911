/*
 * Renders a vertical bar chart, registered under "barChart", from its parameters. The parameters
 * are converted with a token manager that Koin provides, and the result goes to the shared
 * BarChart composable together with fixed numeric arguments. The delegate is not used here, so the
 * chart sends no events.
 */
package com.dranero.android.beesdsm.beessduidsm.components.datavisualization

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranero.android.beesdsm.beessduidsm.models.BarChartVerticalParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.Orientation
import com.dranero.android.beesdsm.components.hexadsm.datavisualization.barchart.compose.BarChart
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import org.koin.java.KoinJavaComponent

@RegisterComponent("barChart")
internal class BarChartUIComponent(
    private val parameters: BarChartVerticalParameters
): UIComponent<UIDelegate> {
    override val nodeId = parameters.nodeId
    /**
     * Koin's inject is lazy, so the manager is looked up on first access, which happens during the
     * first composition.
     */
    private val tokenManager: TokenManager by KoinJavaComponent.inject(TokenManager::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        BarChart(
            Modifier,
            Orientation.VERTICAL,
            parameters.toParameter(tokenManager),
            2,
            4,
            2
        )
    }
}
