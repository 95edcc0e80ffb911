/*
 * Turns TextParameters fields into the values a text composable uses: a modifier with padding and
 * a semantic label, auto-size checks, font scale and style. It also gives the list of font sizes
 * to try when auto sizing. Auto-size bounds are dimension tokens resolved through TokenManager and
 * the context's resources.
 */
package com.dranero.android.beesdsm.beessduidsm.components.text

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import com.dranero.android.beesdsm.beessduidsm.models.TextParameters
import com.dranero.android.beesdsm.beessduidsm.models.convertPaddingParameterIntoModifier
import com.dranero.android.beesdsm.beessduidsm.utils.TokenManager

/**
 * Compared ignoring case, so "Italic" and "ITALIC" also match.
 */
private const val ITALIC_FONT_STYLE = "italic"
private const val DEFAULT_STEP_GRANULARITY = 1f

/** The text's paddings, then its semantic label when it has one. */
internal fun Modifier.convertParametersIntoModifier(parameters: TextParameters): Modifier =
    convertPaddingParameterIntoModifier(parameters)
        .then(parameters.semanticLabel?.let { label -> Modifier.semantics { contentDescription = label } } ?: Modifier)

/**
 * A null autoSize counts as off.
 */
internal fun TextParameters.isAutoSizeEnabled(): Boolean = autoSize == true

/** Auto size needs both bounds as known dimension tokens, the smaller below the larger. */
internal fun TextParameters.isAutoSizeValid(tokenManager: TokenManager, context: Context): Boolean {
    // An unknown or null token for either bound makes auto size invalid, and resources are then
    // not read.
    val min = tokenManager.getDimenIdByToken(minFontSize) ?: return false
    val max = tokenManager.getDimenIdByToken(maxFontSize) ?: return false
    // Compares the resolved dimensions, so equal bounds are invalid too.
    return context.resources.getDimension(min) < context.resources.getDimension(max)
}

/**
 * An unset scale is 1, meaning no scaling.
 */
internal fun TextParameters.convertParametersIntoFontScale(): Float = fontScale ?: 1f

/**
 * Any other value, including null, gives normal style.
 */
internal fun TextParameters.convertParametersIntoFontStyle(): FontStyle =
    if (fontStyle.equals(ITALIC_FONT_STYLE, ignoreCase = true)) FontStyle.Italic else FontStyle.Normal

/** The sizes from [minSize] to [maxSize], [granularity] apart (1 when unset), both ends included. */
internal fun listOfSizeCandidates(minSize: Float, maxSize: Float, granularity: Float): List<Float> {
    // Zero, negative, NaN or infinite granularity falls back to a step of 1.
    val step = granularity.takeIf { it.isFinite() && it > 0f } ?: DEFAULT_STEP_GRANULARITY
    // With min 12, max 14.5 and step 1, this gives 12, 13, 14, and 14.5 is added next. If min is
    // not below max, the list is just [max].
    val sizes = generateSequence(minSize) { it + step }.takeWhile { it < maxSize }.toMutableList()
    sizes.add(maxSize)
    return sizes
}
