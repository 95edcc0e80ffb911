/*
 * Lays out child components horizontally, with the Row parameters built through the injected
 * TokenManager. Expanded children get a flex-based weight before they render.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.models.RowParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.row.compose.Row
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import org.koin.java.KoinJavaComponent

@RegisterComponent(name = "row")
class RowUIComponent(private val parameters: RowParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.rowNodeId

    /**
     * Koin resolves this lazily, on its first use in toParameter during composition.
     */
    private val tokenManager: TokenManager by KoinJavaComponent.inject(TokenManager::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        Row(
            parameters = parameters.toParameter(tokenManager),
        ) {
            // A null child list renders an empty row.
            parameters.rowChildren?.forEach { child ->
                if (child is ExpandedUIComponent) {
                    // weight needs the RowScope that the Row content provides. The child's
                    // modifier is overwritten on each composition.
                    child.parameters.modifier = this.convertExpandedParameterIntoWeight(child.parameters)
                    child.CreateView(delegate)
                } else {
                    child.CreateView(delegate)
                }
            }
        }
    }
}
