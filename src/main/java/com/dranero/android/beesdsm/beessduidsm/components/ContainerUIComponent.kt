/*
 * Renders a server-driven container node. It resolves the child components from the parameters,
 * then draws them inside the design-system Container, styled through a TokenManager obtained from
 * Koin. Each child gets the same delegate, so their events reach the same handler as this node's.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.beessduidsm.models.ContainerParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.container.compose.Container
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.partialupdate.UIPartialUpdate
import org.koin.java.KoinJavaComponent.inject

@RegisterComponent(name = "container")
internal class ContainerUIComponent(
    private val parameters: ContainerParameters
) : UIComponent<UIDelegate>, UIPartialUpdate {
    override val nodeId: String = parameters.nodeId
    /**
     * Koin resolves this lazily on first access, which happens in CreateView, so the module must
     * be loaded before the first composition.
     */
    private val tokenManager: TokenManager by inject(TokenManager::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        val uiComponents = registerComponentsInStateList(this, parameters.child)

        Container(
            parameters = parameters.toParameter(tokenManager = tokenManager),
            content = {
                uiComponents.forEach {
                    it.CreateView(delegate)
                }
            }
        )
    }
}
