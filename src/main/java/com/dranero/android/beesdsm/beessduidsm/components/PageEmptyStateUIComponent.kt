/*
 * Renders a server-driven page-level empty state from its parameters. CreateView hands off to
 * SetPageEmptyStateProperties, which gives EmptyStatePageLevel the converted parameters plus three
 * composable slots: one for the image and two for actions. The image slot turns a custom icon name
 * into a resource id, or else uses the style override path. The action slots place the primary and
 * secondary buttons according to the call-to-action value, and each button press forwards its
 * configured event to the delegate.
 */
package com.dranero.android.beesdsm.beessduidsm.components

import org.koin.core.context.GlobalContext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.beessduidsm.models.PageEmptyStateParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.beesdsm.components.hexadsm.emptystate.CallToAction
import com.dranero.android.beesdsm.components.hexadsm.emptystate.compose.pagelevel.EmptyStatePageLevel
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.image.Parameters as ImageParameters
import com.dranero.android.beesdsm.components.hexadsm.image.SQUARE
import com.dranero.android.beesdsm.components.hexadsm.image.compose.DSMImage
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import unnamed.AnalyticsLogger

@RegisterComponent(name = "pageEmptyState")
internal class PageEmptyStateUIComponent(private val parameters: PageEmptyStateParameters) : UIComponent<UIDelegate> {

    /**
     * A missing node id becomes an empty string rather than null.
     */
    override val nodeId: String = parameters.nodeId.orEmpty()

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        SetPageEmptyStateProperties(delegate = delegate)
    }

    @Composable
    fun SetPageEmptyStateProperties(delegate: UIDelegate) {
        EmptyStatePageLevel(
            parameters = parameters.toPageEmptyStateParameters(),
            dsmImage = {
                // A custom image naming a DSM icon wins; otherwise the style override path is used
                val imagePath = parameters.customImage?.let { customImage ->
                    val name: Name? = try {
                        // Both the input and each enum constant name are normalized the same way
                        // and compared ignoring case. first throws when no constant matches, and
                        // the catch below turns that into a logged error and a null name.
                        val normalizedName = customImage.normalizeEnumName()
                        Name.values().first {
                            it.name.normalizeEnumName().equals(normalizedName, ignoreCase = true)
                        }
                    } catch (e: Throwable) {
                        // The logger is resolved from Koin's global context only when lookup
                        // fails, so Koin must be started before an unmatched name arrives.
                        GlobalContext.get().get<AnalyticsLogger>()
                            .logSdkError("Failed to find Enum<${Name::class.simpleName}> for: $customImage", e)
                        null
                    }
                    // The resource id is passed as a string path. An unmatched name yields null,
                    // so the elvis falls back to the style override path, which may itself be
                    // null.
                    name?.resourceId?.toString()
                } ?: parameters.styleOverrides?.imagePath
                DSMImage(
                    Modifier.testTag("page_level_image"),
                    ImageParameters(imagePath, SQUARE)
                )
            },
            firstAction = {
                if (parameters.callToActionValue == CallToAction.DOUBLE) {
                    // With DOUBLE, the secondary button takes the first slot and the primary the
                    // second. SINGLE shows only the primary. Any other value leaves both slots
                    // empty.
                    SetSecondaryButton(delegate)
                } else if (parameters.callToActionValue == CallToAction.SINGLE) {
                    SetPrimaryButton(delegate)
                }
            },
            secondAction = {
                if (parameters.callToActionValue == CallToAction.DOUBLE) {
                    SetPrimaryButton(delegate)
                }
            }
        )
    }

    @Composable
    private fun SetPrimaryButton(delegate: UIDelegate) {
        // Missing text renders as an empty label. The click handler is attached even when no event
        // is configured, so onEvent can receive null. The test tag records which case applies.
        Button(
            Parameters(
                text = parameters.primaryButtonText.orEmpty(),
                variant = ButtonVariant.PRIMARY
            ),
            { delegate.onEvent(parameters.primaryButtonOnPressed) },
            Modifier.testTag(
                if (parameters.primaryButtonOnPressed == null) {
                    "page_level_primary_button_with_no_action"
                } else {
                    "page_level_primary_button_with_action"
                }
            )
        )
    }

    @Composable
    private fun SetSecondaryButton(delegate: UIDelegate) {
        // Mirrors the primary button, using the secondary variant, text and event.
        Button(
            Parameters(
                text = parameters.secondaryButtonText.orEmpty(),
                variant = ButtonVariant.SECONDARY
            ),
            { delegate.onEvent(parameters.secondaryButtonOnPressed) },
            Modifier.testTag(
                if (parameters.secondaryButtonOnPressed == null) {
                    "page_level_secondary_button_with_no_action"
                } else {
                    "page_level_secondary_button_with_action"
                }
            )
        )
    }
}
