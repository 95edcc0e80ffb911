/*
 * Fixed search bar design values. They set the color, shape and typography keys, zero elevation, a
 * 152 dp container width, and 24 dp for both the leading and trailing icons.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.dp

internal object SearchBarTokens {
    val ContainerColor = ColorSchemeKeyTokens.Surface
    val ContainerElevation = Elevation.Level0
    val ContainerWidth = 152.0.dp
    val ContainerShape = ShapeKeyTokens.CornerNone
    val SurfaceTintColor = ColorSchemeKeyTokens.SurfaceTint

    val OnSurfaceColor = ColorSchemeKeyTokens.OnSurface
    val InputTextTypography = TypographyKeyTokens.HeadlineMedium

    /**
     * The icon reuses the on-surface key, so both change together if that key changes.
     */
    val IconColor = OnSurfaceColor
    val IconSize = 24.0.dp

    /**
     * Trailing elements use the variant on-surface key, while the leading icon uses the plain one.
     */
    val OnSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant
    val TrailingIconSize = 24.0.dp
}
