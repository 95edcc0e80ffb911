/*
 * Groups the fixed design tokens of a top app bar as theme keys or dp sizes: container colour,
 * elevation, height and shape, plus title and icon styling.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens

internal object TopAppBarTokens {
    val ContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Surface
    /**
     * Elevation comes from a shared spacing token rather than a literal.
     */
    val ContainerElevation: Float = SpacingTokens2.noSpacing
    val ContainerHeight: Dp = 112.0.dp
    val ContainerShape: ShapeKeyTokens = ShapeKeyTokens.CornerNone
    val SurfaceTintColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceTint
    val OnContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface

    val TitleTypography: TypographyKeyTokens = TypographyKeyTokens.HeadlineSmall
    /**
     * The title reuses the container's content colour, so changing OnContainerColor changes both.
     */
    val TitleColor: ColorSchemeKeyTokens = OnContainerColor

    val NavigationIconSize: Dp = 24.0.dp
    val ActionIconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
    val ActionIconSize: Dp = 24.0.dp
}
