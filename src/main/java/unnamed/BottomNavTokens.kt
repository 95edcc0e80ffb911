/*
 * Groups fixed design values for a bottom navigation container: surface and tint color keys, an 80
 * dp height, square corners and elevation taken from SpacingTokens.small.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.Dp

internal object BottomNavTokens {
    val surfaceColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Surface
    val containerElevation: Float = SpacingTokens.small
    val containerHeight: Dp = Dp(80f)
    val containerShape: ShapeKeyTokens = ShapeKeyTokens.CornerNone
    val surfaceTintColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceTint
}
