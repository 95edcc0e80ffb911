/*
 * Renders a tooltip node. Its text and position come straight from the parameters. An optional
 * interaction string is matched to an Interaction constant, and the optional child node is drawn
 * as the anchor with the same delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import unnamed.AnalyticsLogger

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.beessduidsm.models.TooltipParameters
import com.dranero.android.beesdsm.components.hexadsm.tooltip.Interaction
import com.dranero.android.beesdsm.components.hexadsm.tooltip.compose.Tooltip
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import org.koin.core.context.GlobalContext

@RegisterComponent(name = "tooltip")
class TooltipUIComponent(private val parameters: TooltipParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Here this is the parameters object, so tooltip, convertedPosition and interaction are
        // its properties. A null interaction skips the lookup and passes null.
        with(parameters) {
            Tooltip(
                text = tooltip,
                popupPosition = convertedPosition,
                // Case-insensitive lookup on normalized enum names; failures are logged and yield null
                interaction = interaction?.let { value ->
                    try {
                        // The input and each constant name go through the same normalization
                        // before the comparison.
                        val normalized = value.normalizeEnumName()
                        // first throws when no constant matches, and the catch below turns that
                        // into the logged null.
                        Interaction.values().first {
                            it.name.normalizeEnumName().equals(normalized, ignoreCase = true)
                        }
                    } catch (e: Throwable) {
                        // The logger is fetched from the global Koin context only on this failure
                        // path.
                        GlobalContext.get().get<AnalyticsLogger>()
                            .logSdkError("Failed to find Enum<${Interaction::class.simpleName}> for: $value", e)
                        null
                    }
                },
                anchor = {
                    parameters.child?.CreateView(delegate)
                },
            )
        }
    }
}
