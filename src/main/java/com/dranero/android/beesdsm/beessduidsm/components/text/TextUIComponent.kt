/*
 * Renders a text node as a Compose Text whose size, color, font, weight, line height, decoration,
 * alignment, direction and overflow come from the node's TextParameters, mostly through
 * TokenManager token lookups and Android resources. CreateView either uses a fixed size from the
 * fontSize token or, for auto-size, searches sizes inside BoxWithConstraints. The auto-size search
 * measures a trial Paragraph per candidate, built with the same TextStyle that CreateText later
 * draws with, so measuring and drawing use matching styles. String options are matched to enums by
 * toEnumOrNull, and callers fall back to defaults when it returns null.
 */
package com.dranero.android.beesdsm.beessduidsm.components.text

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.beesdsm.beessduidsm.R
import com.dranero.android.beesdsm.beessduidsm.extension.normalizeEnumName
import com.dranero.android.beesdsm.beessduidsm.models.DecorationText
import com.dranero.android.beesdsm.beessduidsm.models.TextAlignment
import com.dranero.android.beesdsm.beessduidsm.models.TextDirection
import com.dranero.android.beesdsm.beessduidsm.models.TextOverFlow
import com.dranero.android.beesdsm.beessduidsm.models.TextParameters
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.brisafen.sdk.renderui.data.RegisterComponent
import com.brisafen.sdk.renderui.ui.compose.UIComponent
import com.brisafen.sdk.renderui.ui.compose.UIDelegate
import kotlin.math.ceil
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import unnamed.AnalyticsLogger

/**
 * Registered under the name "text"; the instance keeps the parameters it was built with, so every
 * composition reads the same node data.
 */
@RegisterComponent(name = "text")
class TextUIComponent(private val parameters: TextParameters) : UIComponent<UIDelegate> {

    override val nodeId: String = parameters.nodeId

    /**
     * Resolved lazily from Koin on first access, so a TokenManager must be registered before
     * CreateView runs.
     */
    private val tokenManager: TokenManager by KoinJavaComponent.inject<TokenManager>(TokenManager::class.java)


    @Composable
    override fun CreateView(delegate: UIDelegate) {
        // Auto-sizing happens only when both checks pass; otherwise the text uses the fontSize
        // token's size, falling back to the bz_font_size_3 dimension.
        if (parameters.isAutoSizeEnabled() &&
            parameters.isAutoSizeValid(tokenManager, LocalContext.current)
        ) {
            // Main container for auto-size Text.
            // Its constraints will be used as the layout box to draw the text
            BoxWithConstraints {
                // maxWidth and maxHeight are the constraints from the parent, so the chosen size
                // depends on the space the parent grants.
                val textSize = findLargestTextSizeWhichFits(
                    parameters = parameters,
                    heightLimit = maxHeight,
                    widthLimit = maxWidth
                )
                CreateText(parameters, textSize, Modifier)
            }
        } else {
            CreateText(parameters, convertParametersFontSize(parameters), Modifier)
        }
    }

    // Binary search over the size candidates for the largest one whose paragraph fits the limits
    @Composable
    private fun findLargestTextSizeWhichFits(
        parameters: TextParameters,
        heightLimit: Dp,
        widthLimit: Dp
    ): TextUnit {
        // A null stepGranularity and a missing maxFontSize token both give TextUnit.Unspecified,
        // while a missing minFontSize token falls back to bz_font_size_1; their raw values build
        // the candidate list.
        val granularityValue = convertParametersIntoStepGranularityFontSize(parameters)
        val minValue = convertParametersIntoMinFontSize(parameters)
        val maxValue = convertParametersIntoMaxFontSize(parameters)
        val granularitySizeCandidates = listOfSizeCandidates(
            minSize = minValue.value,
            maxSize = maxValue.value,
            granularity = granularityValue.value
        )
        // The search covers indices 1 to size-1; index 0 is returned only as the starting result
        // or when high drops to 0.
        var low = 1
        var high = granularitySizeCandidates.size - 1
        // With exactly one candidate the loop is skipped and index 0 is returned.
        var bestSoFar = 0

        while (low <= high) {
            val midIndex = (low + high).div(2)
            val size: TextUnit = granularitySizeCandidates[midIndex].sp

            val paragraph = createParagraph(parameters, size, widthLimit)
            val sizeFits = suggestedSizeFitsInSpace(
                paragraph, heightLimit, widthLimit
            )
            // On a fit the search moves right and records the current low; on a miss it moves left
            // and records the new high. Example with 5 candidates: low 1, high 4, mid 2 fits, so
            // bestSoFar 1 and low 3; mid 3 misses, so high 2 and bestSoFar 2; the loop ends and
            // index 2 is returned.
            if (sizeFits) {
                bestSoFar = low
                low = midIndex + 1
            } else {
                high = midIndex - 1
                bestSoFar = high
            }
        }
        return granularitySizeCandidates[bestSoFar].sp
    }

    @Composable
    private fun suggestedSizeFitsInSpace(
        paragraph: Paragraph,
        heightLimit: Dp,
        widthLimit: Dp
    ): Boolean {
        val density = LocalDensity.current
        // A candidate is rejected if it needs more lines than maxLines allows, if its laid-out
        // height in dp exceeds the box height, or if its narrowest possible wrapped width is wider
        // than the box.
        if (paragraph.didExceedMaxLines) {
            return false
        }
        if (density.run { paragraph.height.toDp() } > heightLimit) {
            return false
        }
        if (density.run { paragraph.minIntrinsicWidth.toDp() } > widthLimit) {
            return false
        }
        return true
    }

    @Composable
    private fun createParagraph(
        parameters: TextParameters,
        size: TextUnit,
        widthLimit: Dp
    ): Paragraph {
        // Null text is measured as an empty string, matching what CreateText draws.
        val text = parameters.text.orEmpty()
        val style = convertParametersIntoStyle(parameters, size)
        // Null maxLines means unlimited, so didExceedMaxLines can only be true when a limit was
        // given.
        val maxLines = parameters.maxLines ?: Int.MAX_VALUE
        // Only the width is bounded, as the box width in pixels rounded up (100.4 px becomes 101),
        // so the paragraph reports its full height for the height check.
        return Paragraph(
            text = text,
            style = style,
            constraints = Constraints(maxWidth = ceil(LocalDensity.current.run { widthLimit.toPx() }).toInt()),
            density = LocalDensity.current,
            fontFamilyResolver = LocalFontFamilyResolver.current,
            maxLines = maxLines
        )
    }

    @Composable
    fun CreateText(parameters: TextParameters, textSize: TextUnit, modifier: Modifier) {
        // The "text" test tag is applied before the parameter-derived modifiers; a missing or
        // unmatched overflow uses CLIP, softWrap defaults to true and maxLines to unlimited.
        Text(
            text = parameters.text.orEmpty(),
            modifier = modifier.testTag("text").convertParametersIntoModifier(parameters),
            style = convertParametersIntoStyle(parameters, textSize),
            overflow = (parameters.textOverflow.toEnumOrNull<TextOverFlow>() ?: TextOverFlow.CLIP).value,
            softWrap = parameters.softWrap ?: true,
            maxLines = parameters.maxLines ?: Int.MAX_VALUE
        )
    }

    @Composable
    private fun convertParametersIntoMaxFontSize(parameters: TextParameters): TextUnit {
        // A missing or unknown maxFontSize token yields Unspecified rather than a default
        // dimension.
        return tokenManager.getDimenIdByToken(parameters.maxFontSize)?.let {
            textSizeResource(it)
        } ?: TextUnit.Unspecified
    }

    @Composable
    private fun convertParametersIntoMinFontSize(parameters: TextParameters): TextUnit {
        // The resource value is re-wrapped as sp, so the result is always an sp unit.
        val id = tokenManager.getDimenIdByToken(
            parameters.minFontSize
        ) ?: R.dimen.bz_font_size_1

        return textSizeResource(id).value.sp
    }

    @Composable
    private fun convertParametersIntoStepGranularityFontSize(parameters: TextParameters): TextUnit {
        // The raw number is read directly as sp, not looked up as a token.
        return parameters.stepGranularity?.sp ?: TextUnit.Unspecified
    }

    @Composable
    private fun convertParametersFontSize(parameters: TextParameters): TextUnit {
        // Same lookup as the minimum size but with bz_font_size_3 as the fallback.
        val id = tokenManager.getDimenIdByToken(parameters.fontSize) ?: R.dimen.bz_font_size_3

        return textSizeResource(id).value.sp
    }

    @Composable
    private fun convertParametersIntoStyle(
        parameters: TextParameters,
        fontSize: TextUnit
    ): TextStyle {
        // the custom font scale is applied on top of the resolved font size
        // from the tokens
        val optionalFontScale = parameters.convertParametersIntoFontScale()
        // Unspecified sizes pass through unscaled; a specified size is multiplied, so 16.sp with a
        // scale of 1.5 gives 24.sp.
        val customFontSize = if (fontSize != TextUnit.Unspecified) {
            fontSize * optionalFontScale
        } else {
            fontSize
        }
        return TextStyle(
            color = parameters.convertParametersIntoColor(),
            fontSize = customFontSize,
            textAlign = parameters.align.toEnumOrNull<TextAlignment>()?.value ?: TextAlign.Unspecified,
            fontStyle = parameters.convertParametersIntoFontStyle(),
            fontFamily = parameters.convertParametersIntoFontFamily(),
            fontWeight = parameters.convertParametersFontWeight(),

            lineHeight = parameters.convertParametersLineHeight(),
            textDecoration = parameters.decorations?.filter { it.isNotEmpty() }?.map {
                // Empty decoration strings are dropped, unmatched names become NONE and only the
                // first remaining entry is used; a null or all-empty list gives no decoration.
                // Direction defaults to LTR.
                it.toEnumOrNull<DecorationText>() ?: DecorationText.NONE
            }?.firstOrNull()?.value,
            textDirection = (
                parameters.textDirection.toEnumOrNull<TextDirection>() ?: TextDirection.LTR
                ).value
        )
    }

    @Composable
    private fun setFontWeight(parameters: TextParameters, default: FontWeight) = tokenManager
        .getIntegerIdByToken(parameters.fontWeight)?.let {
            FontWeight(integerResource(it))
        } ?: default

    @Composable
    private fun TextParameters.convertParametersFontWeight(): FontWeight {
        // Only the heading family token defaults to Medium; any other family, including null,
        // defaults to Normal.
        return if (fontFamily == "bz-font-family-heading") {
            setFontWeight(this, FontWeight.Medium)
        } else {
            setFontWeight(this, FontWeight.Normal)
        }
    }

    @Composable
    private fun TextParameters.convertParametersIntoFontFamily(): FontFamily? {
        val context: Context = LocalContext.current
        val fontWeight = convertParametersFontWeight()
        // The weight is resolved first because the font resource depends on both the family token
        // (paragraph when null) and the weight; a null lookup or font leaves the family null, so
        // Text uses its default.
        return tokenManager.getFontFamilyIdByToken(
            this.fontFamily ?: "bz-font-family-paragraph",
            fontWeight
        )?.let {
            ResourcesCompat.getFont(context, it)
        }?.let {
            FontFamily(it)
        }
    }

    @Composable
    private fun TextParameters.convertParametersLineHeight(): TextUnit {
        // The line-height token resolves to a dimension converted to sp at the current density; a
        // missing token leaves it Unspecified.
        return tokenManager.getDimenIdByToken(lineHeight)?.let {
            LocalDensity.current.run { dimensionResource(it).toSp() }
        } ?: TextUnit.Unspecified
    }

    /**
     * A missing or unknown color token falls back to bz_color_interface_label_primary.
     */
    @Composable
    private fun TextParameters.convertParametersIntoColor() =
        colorResource(tokenManager.getColorIdByToken(color) ?: R.color.bz_color_interface_label_primary)

    // Matches the string against the enum's normalized names, ignoring case; logs and returns null when none matches
    private inline fun <reified T : Enum<T>> String?.toEnumOrNull(): T? {
        // Null input returns null without logging, so only values that are present but unmatched
        // get reported.
        if (this == null) return null
        return try {
            val normalized = normalizeEnumName()
            // first throws when no constant matches, which the catch below turns into a logged
            // null.
            enumValues<T>().first { it.name.normalizeEnumName().equals(normalized, ignoreCase = true) }
        } catch (e: Throwable) {
            // The logger is fetched from the global Koin context only when a failure happens; any
            // Throwable, including one from normalizeEnumName, is logged this way.
            GlobalContext.get().get<AnalyticsLogger>()
                .logSdkError("Failed to find Enum<${T::class.simpleName}> for: $this", e)
            null
        }
    }
}
