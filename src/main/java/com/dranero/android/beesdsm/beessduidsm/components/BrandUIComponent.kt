/*
 * Renders a "brand" node by turning its optional variant, size and color strings into the brand
 * design-system enums and passing them to the Brand composable. Each string is normalized and
 * compared, ignoring case, with each enum constant's normalized name, and the first match wins. A
 * value with no match makes first throw; the error is reported through the AnalyticsLogger fetched
 * from the Koin global context and the value becomes null, so rendering goes on.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import org.koin.core.context.GlobalContext

import unnamed.AnalyticsLogger

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.beessduidsm.models.BrandParameters
import com.dranero.android.beesdsm.components.hexadsm.brand.Color
import com.dranero.android.beesdsm.components.hexadsm.brand.Parameters
import com.dranero.android.beesdsm.components.hexadsm.brand.Size
import com.dranero.android.beesdsm.components.hexadsm.brand.Variant
import com.dranero.android.beesdsm.components.hexadsm.brand.compose.Brand
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate


@RegisterComponent("brand")
internal class BrandUIComponent(private val parameters: BrandParameters) : UIComponent<UIDelegate> {
    override val nodeId = parameters.nodeId

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Each value is matched against the normalized enum names; unknown values are logged and dropped
        val variant = parameters.variant?.let { value ->
            try {
                val normalizedValue = value.normalizeEnumName()
                // Both sides pass through normalizeEnumName before the case-insensitive
                // comparison, so anything it strips and letter case do not affect matching.
                Variant.values().first { it.name.normalizeEnumName().equals(normalizedValue, ignoreCase = true) }
            } catch (e: Throwable) {
                // The logger is looked up only when a match fails, so a started Koin context is
                // needed only on this path.
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${Variant::class.simpleName}> for: $value", e)
                null
            }
        }
        // Same matching as for variant; an absent size stays null and nothing is logged.
        val size = parameters.size?.let { value ->
            try {
                val normalizedValue = value.normalizeEnumName()
                Size.values().first { it.name.normalizeEnumName().equals(normalizedValue, ignoreCase = true) }
            } catch (e: Throwable) {
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${Size::class.simpleName}> for: $value", e)
                null
            }
        }
        val color = parameters.color?.let { value ->
            try {
                val normalizedValue = value.normalizeEnumName()
                Color.values().first { it.name.normalizeEnumName().equals(normalizedValue, ignoreCase = true) }
            } catch (e: Throwable) {
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${Color::class.simpleName}> for: $value", e)
                null
            }
        }
        // Each of the three may be null, either because it was absent or because it matched no
        // constant.
        Brand(
            parameters = Parameters(
                variant = variant,
                size = size,
                color = color
            )
        )
    }
}
