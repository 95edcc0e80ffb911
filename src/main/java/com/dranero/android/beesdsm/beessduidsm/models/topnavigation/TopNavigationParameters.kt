/*
 * Converts server-driven top navigation data into the design system's home top navigation
 * Parameters. The type and persistent strings are matched against enum constants by normalized
 * name, falling back to Type.SIMPLE and Persistent.ON when absent or unmatched. Child UI
 * components for the flexible space and toolbar buttons are wrapped in composable lambdas that
 * render them with the delegate passed to toParameters.
 */
package com.dranero.android.beesdsm.beessduidsm.models.topnavigation

import unnamed.AnalyticsLogger

import androidx.compose.runtime.Composable
import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home.Parameters
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home.Persistent
import com.dranero.android.beesdsm.components.hexadsm.topnavigation.v2.compose.home.Type
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import com.brisafen.sdk.renderui.ui.models.Action
import org.koin.core.context.GlobalContext

internal data class TopNavigationParameters(
    val nodeId: String? = null,
    val title: String = "",
    val type: String? = null,
    val brandEnabled: Boolean = true,
    val selectorEnabled: Boolean = true,
    val persistent: String? = null,
    val searchEnabled: Boolean = false,
    val selectorAction: Action? = null,
    val searchAction: Action? = null,
    val toolbarButtons: List<UIComponent<UIDelegate>>? = null,
    val flexibleSpace: UIComponent<UIDelegate>? = null,
) {
    /**
     * Each call builds a new Parameters; the title maps to headerText and the three boolean flags
     * pass through unchanged.
     */
    fun toParameters(delegate: UIDelegate): Parameters {
        // Resolve the enum by normalized name; unknown values are logged and fall back to the default
        val persistentValue = this.persistent?.let { value ->
            try {
                val normalized = value.normalizeEnumName()
                // first throws when no constant matches, and the catch turns that into null so the
                // default applies.
                Persistent.values().first { entry ->
                    entry.name.normalizeEnumName().equals(normalized, ignoreCase = true)
                }
            } catch (e: Throwable) {
                // The logger is resolved from the global Koin container only when a lookup fails.
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${Persistent::class.simpleName}> for: $value", e)
                null
            }
        }
        // A null type skips the lookup entirely and is not logged, unlike an unknown non-null
        // value.
        val typeValue = this.type?.let { value ->
            try {
                val normalized = value.normalizeEnumName()
                Type.values().first { entry ->
                    entry.name.normalizeEnumName().equals(normalized, ignoreCase = true)
                }
            } catch (e: Throwable) {
                GlobalContext.get().get<AnalyticsLogger>()
                    .logSdkError("Failed to find Enum<${Type::class.simpleName}> for: $value", e)
                null
            }
        }
        return Parameters(
            headerText = this.title,
            type = typeValue ?: Type.SIMPLE,
            brandEnabled = this.brandEnabled,
            selectorEnabled = this.selectorEnabled,
            searchEnabled = this.searchEnabled,
            persistent = persistentValue ?: Persistent.ON,
            flexibleSpace = this.flexibleSpace?.let { flexibleContent ->
                @Composable {
                    // Rendering is deferred until composition invokes the lambda, which captures
                    // the delegate given to toParameters.
                    flexibleContent.CreateView(delegate = delegate)
                }
            },
            toolbarButtons = toActions(delegate)
        )
    }

    /**
     * Returns null when toolbarButtons is null and an empty list for an empty one; otherwise it
     * makes one lambda per component, in the same order.
     */
    private fun toActions(
        delegate: UIDelegate
    ): List<@Composable () -> Unit>? = toolbarButtons?.map { component ->
        @Composable {
            component.CreateView(delegate = delegate)
        }
    }
}
