/*
 * Builds a set of text styles from font-size, line-height and font-weight resources and makes them
 * available to composables through a composition local. BeesTheme resolves every style during
 * composition, provides the resulting BeesTypography through LocalBeesTypography, and then wraps
 * its content in MaterialTheme. Code inside that content reads the styles through
 * BeesTheme.typography, which returns whatever the nearest enclosing provider supplied. A
 * composable read outside any BeesTheme gets the local's default instead, in which every style is
 * TextStyle.Default.
 */
package com.dranero.android.orderhistory.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.components.hexadsm.textSizeResource
import com.dranero.android.beesdsm.theme.barlowFontFamily
import com.dranero.android.beesdsm.theme.workSansFontFamily
import com.dranero.android.orderhistory.R

/**
 * A static composition local does not track individual reads, so providing a different value
 * recomposes the whole provided subtree. That suits a typography set that is resolved and replaced
 * as one object. The default factory below runs only when the local is read with no provider above
 * it.
 */
val LocalBeesTypography = staticCompositionLocalOf {
    // Every field is TextStyle.Default, so reading styles outside BeesTheme does not fail. The
    // text simply gets no size, weight, family or line height of its own and falls back to
    // whatever the text composable uses by default.
    BeesTypography(
        bzFontSize12b_lh13_barlow = TextStyle.Default,
        bzFontSize11b_lh12_barlow = TextStyle.Default,
        bzFontSize10b_lh11_barlow = TextStyle.Default,
        bzFontSize9b_lh10_barlow = TextStyle.Default,
        bzFontSize8b_lh9_barlow = TextStyle.Default,
        bzFontSize7b_lh8_barlow = TextStyle.Default,
        bzFontSize6b_lh7_barlow = TextStyle.Default,
        bzFontSize5b_lh6_barlow = TextStyle.Default,
        bzFontSize3b_lh6_barlow = TextStyle.Default,
        bzFontSize1b_lh3_barlow = TextStyle.Default,
        bzFontSize3r_lh6_worksans = TextStyle.Default,
        bzFontSize2r_lh5_worksans = TextStyle.Default,
        bzFontSize1r_lh4_worksans = TextStyle.Default,
        bzFontSize3b_lh6_worksans = TextStyle.Default,
        bzFontSize2b_lh5_worksans = TextStyle.Default,
        bzFontSize1b_lh4_worksans = TextStyle.Default,
        bzFontSize4m_lh6_worksans = TextStyle.Default,
        bzFontSize3m_lh6_worksans = TextStyle.Default,
        bzFontSize2m_lh3_worksans = TextStyle.Default,
    )
}

/**
 * The content lambda is composed inside both the typography provider and MaterialTheme, so it can
 * read BeesTheme.typography and MaterialTheme values alike.
 */
@Composable
fun BeesTheme(
    content: @Composable () -> Unit,
) {
    // Each style is built from resources on every composition of BeesTheme, with no remember, so
    // the values follow whatever resource qualifiers apply at that moment. The names follow the
    // arguments. The number after bzFontSize picks bz_font_size_N, and the number after lh picks
    // bz_font_line_height_N. The letter b maps to the semibold weight, r to normal and m to
    // medium. For example, bzFontSize3b_lh6_barlow uses bz_font_size_3, bz_font_weight_semibold,
    // the Barlow family and bz_font_line_height_6. The 0.1.sp letter spacing is set only on the
    // Work Sans styles 3r, 2r, 3b and 2b. All other styles keep TextStyle's unspecified letter
    // spacing.
    val typography = BeesTypography(
        bzFontSize12b_lh13_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_12),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_13)
        ),
        bzFontSize11b_lh12_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_11),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_12)
        ),
        bzFontSize10b_lh11_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_10),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_11)
        ),
        bzFontSize9b_lh10_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_9),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_10)
        ),
        bzFontSize8b_lh9_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_8),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_9)
        ),
        bzFontSize7b_lh8_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_7),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_8)
        ),
        bzFontSize6b_lh7_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_6),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_7)
        ),
        bzFontSize5b_lh6_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_5),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_6)
        ),
        bzFontSize3b_lh6_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_3),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_6)
        ),
        bzFontSize1b_lh3_barlow = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_1),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = barlowFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_3)
        ),
        bzFontSize3r_lh6_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_3),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_6),
            letterSpacing = 0.1.sp,
        ),
        bzFontSize2r_lh5_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_2),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_5),
            letterSpacing = 0.1.sp,
        ),
        bzFontSize1r_lh4_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_1),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_normal)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_4)
        ),
        bzFontSize3b_lh6_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_3),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_6),
            letterSpacing = 0.1.sp,
        ),
        bzFontSize2b_lh5_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_2),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_5),
            letterSpacing = 0.1.sp,
        ),
        bzFontSize1b_lh4_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_1),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_semibold)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_4)
        ),
        bzFontSize4m_lh6_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_4),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_medium)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_6)
        ),
        bzFontSize3m_lh6_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_3),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_medium)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_6),
        ),
        bzFontSize2m_lh3_worksans = TextStyle(
            fontSize = textSizeResource(resource = R.dimen.bz_font_size_2),
            fontWeight = FontWeight(integerResource(id = R.integer.bz_font_weight_medium)),
            fontFamily = workSansFontFamily,
            lineHeight = textSizeResource(resource = R.dimen.bz_font_line_height_3)
        )
    )

    // The provider sits outside MaterialTheme, so both the typography value and the Material
    // values reach the content. BeesTheme.typography calls inside the content resolve to this
    // object. A BeesTheme nested deeper would shadow it for its own subtree only.
    CompositionLocalProvider(LocalBeesTypography provides typography) {
        // MaterialTheme is given only the content, so its colors, typography and shapes stay at
        // Material's defaults. Its typography is separate from BeesTypography and is not derived
        // from the styles built above.
        MaterialTheme(content = content)
    }
}

/**
 * The styles [BeesTheme] provides, read as `BeesTheme.typography` inside it.
 */
object BeesTheme {
    /**
     * Calling this outside a composition is not possible, because the getter is composable. Inside
     * BeesTheme it returns the object built there. With no provider above the caller, it returns
     * the default set of TextStyle.Default values.
     */
    val typography: BeesTypography
        /**
         * ReadOnlyComposable marks the getter as only reading composition state, which is valid
         * because it just returns the local's current value and emits no UI.
         */
        @Composable @ReadOnlyComposable get() = LocalBeesTypography.current
}
