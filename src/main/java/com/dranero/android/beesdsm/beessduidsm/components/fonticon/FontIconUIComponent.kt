/*
 * Registers the component named by ICON_COMPONENT_NAME, which draws an icon as a glyph from a font
 * family. Composition resolves the font family, the glyph text and the size from the parameters.
 * If a glyph is found, it is drawn as Text using the token color, the parsed text direction and
 * the padding. Otherwise an empty Box of the same size is drawn, which keeps the layout space, the
 * "icon" test tag and the semantic label. An unknown text direction is logged to the
 * AnalyticsLogger and then ignored.
 */
package com.dranero.android.beesdsm.beessduidsm.components.fonticon

import unnamed.AnalyticsLogger

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.beessduidsm.models.TextDirection
import com.dranero.android.beesdsm.beessduidsm.models.convertPaddingParameterIntoModifier
import com.dranero.android.beesdsm.beessduidsm.models.fonticon.FontIconParameters
import com.dranero.android.beesdsm.beessduidsm.models.fonticon.parseFontFamily
import com.dranero.android.beesdsm.beessduidsm.models.fonticon.parseIconAsText
import com.dranero.android.beesdsm.beessduidsm.models.fonticon.parseIconSize
import com.dranero.android.beesdsm.beessduidsm.models.fonticon.parseSemanticLabel
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate

import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent


@RegisterComponent(name = ICON_COMPONENT_NAME)
class FontIconUIComponent(private val parameters: FontIconParameters) :
    UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId
    /**
     * Injected lazily through Koin; it is first read when the glyph branch resolves its color.
     */
    private val tokenManager: TokenManager by KoinJavaComponent.inject(TokenManager::class.java)

    @Composable
    override fun CreateView(delegate: UIDelegate) {
        val density = LocalDensity.current
        val fontFamily =
            parseFontFamily(parameters)
        val fontText = parseIconAsText(parameters, fontFamily)
        val fontSize = parseIconSize(parameters)

        if (fontText != null) {
            // styleOverrides is optional, so the token passed here may be null.
            val color = tokenManager.getComposeColorByTokenOrUnspecified(parameters.styleOverrides?.colorToken)

            // Matches the enum by normalized name, ignoring case; unknown values are logged and ignored
            val textDirectionName = parameters.textDirection
            val textDirection: TextDirection? = if (textDirectionName != null) {
                try {
                    val normalizedName = textDirectionName.normalizeEnumName()
                    // first throws when no entry matches, and the catch below turns that into a
                    // logged error and a null direction.
                    TextDirection.values().first {
                        it.name.normalizeEnumName().equals(normalizedName, ignoreCase = true)
                    }
                } catch (e: Throwable) {
                    // Throwable is caught, so any failure during matching also falls back to no
                    // direction instead of breaking composition.
                    GlobalContext.get().get<AnalyticsLogger>().logSdkError(
                        "Failed to find Enum<" + TextDirection::class.simpleName + "> for: " + textDirectionName,
                        e
                    )
                    null
                }
            } else {
                null
            }

            // The family is built from the single font resource of the parsed family, so the glyph
            // is looked up only in that font.
            val typeface = FontFamily(Font(fontFamily.fontResourceId))
            // Converting Dp to sp through the density divides by the font scale, so the glyph
            // keeps its Dp size: at a font scale of 2, 24.dp becomes 12.sp, which still renders
            // 24dp tall.
            val fontSizeValue = with(density) {
                fontSize.toSp()
            }

            val resolvedTextStyle = TextStyle(
                color = color,
                fontSize = fontSizeValue,
                fontFamily = typeface,
                textDirection = textDirection?.value ?: androidx.compose.ui.text.style.TextDirection.Unspecified
            )

            // Padding is applied first, so it lies outside the tagged, labelled and wrapped
            // content.
            Text(
                text = fontText,
                modifier = Modifier
                    .convertPaddingParameterIntoModifier(parameters)
                    .testTag("icon")
                    .parseSemanticLabel(parameters)
                    .wrapContentSize(),
                style = resolvedTextStyle
            )
        } else {
            // The Box has no content, but it uses the same size, test tag and semantic label as
            // the glyph.
            Box(
                modifier = Modifier
                    .testTag("icon")
                    .size(fontSize)
                    .parseSemanticLabel(parameters)
            )
        }
    }
}
