/*
 * Builds the app's Compose theme from Android resources: colors, font weights and text sizes are
 * read during composition and combined into fifteen text styles from two font families. BeesTheme
 * provides these styles through LocalBeesTypography and wraps the content in MaterialTheme. Only
 * content composed inside BeesTheme sees these styles; outside it, the local falls back to its
 * all-default typography.
 */
package com.dranero.android.fintech.invoice.utils

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.fintech.invoice.R
import unnamed.BeesTypography

/**
 * Fallback used when no BeesTheme is above the reader: all fifteen slots are TextStyle.Default, so
 * text renders in the default style instead of failing. As a static local, a change to the
 * provided value recomposes the whole provided subtree rather than only its readers.
 */
val LocalBeesTypography: ProvidableCompositionLocal<BeesTypography> = staticCompositionLocalOf {
    BeesTypography(
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default,
        TextStyle.Default
    )
}

/**
 * MaterialTheme is nested inside the provider, so content sees both the Material colors and
 * LocalBeesTypography.
 */
@Composable
fun BeesTheme(content: @Composable () -> Unit) {
    // Only the background comes from resources; every other Material color keeps its lightColors
    // default.
    val beesColors = lightColors(
        background = colorResource(id = R.color.theme_background)
    )

    // Base styles that the typography entries below are derived from
    val barlowTextStyle = TextStyle(
        fontFamily = barlowFontFamily,
        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_semibold))
    )
    // Regular-weight base for the three Work Sans regular entries below; the semibold and bold
    // Work Sans entries are built as new TextStyle objects with their own weight rather than
    // copied from this one.
    val workSansTextStyle = TextStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_regular))
    )

    // BeesTypography takes its fifteen styles positionally, so this order must match its
    // constructor. The first six are Barlow semibold (5xl, 4xl, 3xl, 2xl, lg, sm), followed by
    // Work Sans regular (lg, md, sm), semibold (lg, md, sm) and bold (xl, lg, md). For example,
    // the fifth entry pairs text_size_lg with line_height_2xl. Only the lg and md Work Sans
    // regular and semibold entries get 0.1sp letter spacing; the sm ones and all bold ones keep
    // the default.
    CompositionLocalProvider(
        LocalBeesTypography provides
                BeesTypography(
                    barlowTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_5xl),
                        lineHeight = textSizeResource(R.dimen.line_height_5xl)
                    ),
                    barlowTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_4xl),
                        lineHeight = textSizeResource(R.dimen.line_height_4xl)
                    ),
                    barlowTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_3xl),
                        lineHeight = textSizeResource(R.dimen.line_height_3xl)
                    ),
                    barlowTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_2xl),
                        lineHeight = textSizeResource(R.dimen.line_height_2xl)
                    ),
                    barlowTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_lg),
                        lineHeight = textSizeResource(R.dimen.line_height_2xl)
                    ),
                    barlowTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_sm),
                        lineHeight = textSizeResource(R.dimen.line_height_md)
                    ),
                    workSansTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_lg),
                        lineHeight = textSizeResource(R.dimen.line_height_2xl),
                        letterSpacing = TextUnit(0.1f, TextUnitType.Sp)
                    ),
                    workSansTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_md),
                        lineHeight = textSizeResource(R.dimen.line_height_xl),
                        letterSpacing = TextUnit(0.1f, TextUnitType.Sp)
                    ),
                    workSansTextStyle.copy(
                        fontSize = textSizeResource(R.dimen.text_size_sm),
                        lineHeight = textSizeResource(R.dimen.line_height_lg)
                    ),
                    TextStyle(
                        fontFamily = workSansFontFamily,
                        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_semibold)),
                        fontSize = textSizeResource(R.dimen.text_size_lg),
                        lineHeight = textSizeResource(R.dimen.line_height_2xl),
                        letterSpacing = TextUnit(0.1f, TextUnitType.Sp)
                    ),
                    TextStyle(
                        fontFamily = workSansFontFamily,
                        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_semibold)),
                        fontSize = textSizeResource(R.dimen.text_size_md),
                        lineHeight = textSizeResource(R.dimen.line_height_xl),
                        letterSpacing = TextUnit(0.1f, TextUnitType.Sp)
                    ),
                    TextStyle(
                        fontFamily = workSansFontFamily,
                        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_semibold)),
                        fontSize = textSizeResource(R.dimen.text_size_sm),
                        lineHeight = textSizeResource(R.dimen.line_height_lg)
                    ),
                    TextStyle(
                        fontFamily = workSansFontFamily,
                        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_bold)),
                        fontSize = textSizeResource(R.dimen.text_size_xl),
                        lineHeight = textSizeResource(R.dimen.line_height_2xl)
                    ),
                    TextStyle(
                        fontFamily = workSansFontFamily,
                        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_bold)),
                        fontSize = textSizeResource(R.dimen.text_size_lg),
                        lineHeight = textSizeResource(R.dimen.line_height_2xl)
                    ),
                    TextStyle(
                        fontFamily = workSansFontFamily,
                        fontWeight = FontWeight(integerResource(id = R.integer.font_weight_bold)),
                        fontSize = textSizeResource(R.dimen.text_size_md),
                        lineHeight = textSizeResource(R.dimen.line_height_md)
                    )
                ),
        content = {
            MaterialTheme(colors = beesColors, content = content)
        }
    )
}
