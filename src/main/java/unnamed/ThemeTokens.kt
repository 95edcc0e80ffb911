/*
 * Groups Material 3 color-scheme and shape key tokens with two dp sizes for reuse as theme values.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.dp

object ThemeTokens {
    val primaryKey = ColorSchemeKeyTokens.Primary
    val spacing = 4.0.dp
    val cornerShape: ShapeKeyTokens = ShapeKeyTokens.CornerNone
    val tertiaryContainerKey: ColorSchemeKeyTokens = ColorSchemeKeyTokens.TertiaryContainer
    /**
     * Aliases the primary key, so changing primaryKey also changes the container color.
     */
    val containerKey = primaryKey
    val tertiaryKey: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Tertiary
    val primaryContainerKey: ColorSchemeKeyTokens = ColorSchemeKeyTokens.PrimaryContainer
    val surfaceVariantKey: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceVariant
    val elevation = 4.0.dp
    /**
     * Same as cornerShape, so shapes have no rounded corners.
     */
    val shape = cornerShape
}
