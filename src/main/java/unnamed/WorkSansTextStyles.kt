package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.l
import com.dranero.android.beesdsm.theme.workSansFontFamily

/**
 * Every style uses the Work Sans family. Sizes, spacing and line heights all pass through the sp
 * helpers.
 */
object WorkSansTextStyles {
    /**
     * 14 sp text on a 20 sp line leaves 6 sp of leading.
     */
    val bodyMedium = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.Companion.e(),
        fontStyle = l(FontStyleValues.regular),
        fontSize = intToSp(14),
        letterSpacing = doubleToSp(0.1),
        lineHeight = intToSp(20)
    )

    /**
     * Sets no letter spacing or line height, so those come from ResolvedTextStyle's defaults.
     */
    val labelSmall = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.Companion.e(),
        fontStyle = l(FontStyleValues.regular),
        fontSize = intToSp(12)
    )

    /**
     * 18 sp on a 24 sp line. titleLarge uses the same numbers but has no letter spacing and no
     * explicit weight.
     */
    val titleMedium = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.Companion.e(),
        fontStyle = l(FontStyleValues.regular),
        fontSize = intToSp(18),
        letterSpacing = doubleToSp(0.11),
        lineHeight = intToSp(24)
    )

    /**
     * From here on, styles set no weight and take their font style from l.b.b() rather than the
     * regular value.
     */
    val labelLarge = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l.b.b(),
        fontSize = intToSp(14),
        lineHeight = intToSp(20)
    )

    val titleLarge = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l.b.b(),
        fontSize = intToSp(18),
        lineHeight = intToSp(24)
    )

    /**
     * Shares the 16 sp size with bodyLargeBold, but uses a 20 sp line height instead of 24.
     */
    val bodyLarge = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l.b.b(),
        fontSize = intToSp(16),
        lineHeight = intToSp(20)
    )

    val displayMedium = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l.b.b(),
        fontSize = intToSp(40),
        lineHeight = intToSp(48)
    )

    val headlineLarge = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l.b.b(),
        fontSize = intToSp(32),
        lineHeight = intToSp(40)
    )

    val headlineSmall = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l.b.b(),
        fontSize = intToSp(24),
        lineHeight = intToSp(32)
    )

    val titleSmall = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l.b.b(),
        fontSize = intToSp(20),
        lineHeight = intToSp(28)
    )

    /**
     * This is the only style built from the bold value.
     */
    val bodyLargeBold = ResolvedTextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = l(FontStyleValues.bold),
        fontSize = intToSp(16),
        lineHeight = intToSp(24)
    )
}
