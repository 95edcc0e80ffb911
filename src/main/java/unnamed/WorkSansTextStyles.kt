package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranero.android.beesdsm.theme.workSansFontFamily

object WorkSansTextStyles {
    /**
     * The first three styles use Medium weight. Of these, only labelSmall sets no line height or
     * letter spacing, leaving both unspecified.
     */
    val bodyMedium = TextStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.1.sp,
        lineHeight = 20.sp
    )

    val labelSmall = TextStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 12.sp
    )

    val titleMedium = TextStyle(
        fontFamily = workSansFontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 18.sp,
        letterSpacing = 0.11.sp,
        lineHeight = 24.sp
    )

    /**
     * From here on, styles set no weight.
     */
    val labelLarge = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp
    )

    /**
     * A style without fontWeight leaves it unspecified, so the weight comes from whatever style it
     * is merged with or from the default.
     */
    val titleLarge = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontSize = 18.sp,
        lineHeight = 24.sp
    )

    /**
     * bodyLarge shares 16 sp with bodyLargeBold but uses a 20 sp line height against 24 sp there,
     * so swapping one for the other changes line spacing.
     */
    val bodyLarge = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp
    )

    /**
     * displayMedium and headlineLarge are the largest styles, at 40 and 32 sp, and each has a line
     * height 8 sp above its size.
     */
    val displayMedium = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontSize = 40.sp,
        lineHeight = 48.sp
    )

    val headlineLarge = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontSize = 32.sp,
        lineHeight = 40.sp
    )

    val headlineSmall = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontSize = 24.sp,
        lineHeight = 32.sp
    )

    /**
     * At 20 sp, titleSmall is larger than titleLarge and titleMedium at 18 sp, so choose a style
     * by its numbers rather than its name.
     */
    val titleSmall = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontSize = 20.sp,
        lineHeight = 28.sp
    )

    /**
     * This is the only bold style.
     */
    val bodyLargeBold = TextStyle(
        fontFamily = workSansFontFamily,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )
}
