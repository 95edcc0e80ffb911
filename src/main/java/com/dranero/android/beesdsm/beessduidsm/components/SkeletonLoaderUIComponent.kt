/*
 * Renders a skeleton loader from server parameters, turning the variant and image shape strings
 * into the loader's enum values before composing SkeletonLoader. Both strings go through the same
 * lookup: normalize the string, then match it against each enum entry's normalized name, ignoring
 * case. If anything throws, the error is logged through the AnalyticsLogger from the global Koin
 * context and null is used.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import androidx.compose.runtime.Composable

import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.beessduidsm.models.SkeletonLoaderParameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.ImageShape
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import unnamed.AnalyticsLogger
import org.koin.core.context.GlobalContext

@RegisterComponent(name = "skeleton")
public class SkeletonLoaderUIComponent(
    private val parameters: SkeletonLoaderParameters
) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    @Composable
    override fun CreateView(
        delegate: UIDelegate
    ) {
        // Height and width come straight from styleOverrides, so both are null when no overrides
        // are sent.
        SkeletonLoader(
            parameters = Parameters(
                variant = parameters.variant?.let { value ->
                    // Match the enum entry by normalized name, ignoring case; log and fall back to null
                    try {
                        val normalized = value.normalizeEnumName()
                        // first throws when no entry matches, such as for an unknown variant
                        // string, which sends control to the catch below.
                        Variant.values().first {
                            it.name.normalizeEnumName().equals(normalized, ignoreCase = true)
                        }
                    } catch (e: Throwable) {
                        // The logger lookup sits inside the catch, so a failure to resolve it
                        // escapes this block rather than yielding null.
                        GlobalContext.get().get<AnalyticsLogger>()
                            .logSdkError("Failed to find Enum<" + Variant::class.simpleName + "> for: " + value, e)
                        null
                    }
                },
                imageShape = parameters.imageShape?.let { value ->
                    try {
                        // A null imageShape skips the lookup entirely and passes null without
                        // logging.
                        val normalized = value.normalizeEnumName()
                        ImageShape.values().first {
                            it.name.normalizeEnumName().equals(normalized, ignoreCase = true)
                        }
                    } catch (e: Throwable) {
                        GlobalContext.get().get<AnalyticsLogger>()
                            .logSdkError("Failed to find Enum<" + ImageShape::class.simpleName + "> for: " + value, e)
                        null
                    }
                },
                height = parameters.styleOverrides?.height,
                width = parameters.styleOverrides?.width
            )
        )
    }
}
