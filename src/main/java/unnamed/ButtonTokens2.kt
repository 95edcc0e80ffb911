/*
 * Names the color, shape and size tokens for one button style. Many tokens alias earlier ones, so
 * the disabled colors resolve to OnSurface and the hovered, focused and pressed content colors
 * resolve to InverseOnSurface.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.dp

internal object ButtonTokens2 {
    val containerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.InverseSurface
    val containerShape = ShapeKeyTokens.CornerFull
    val containerSize = 40.0.dp
    val contentColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface
    /**
     * Aliases read earlier properties during object initialization, so each must stay below the
     * token it copies; moved above it, it would read null.
     */
    val disabledContentColor: ColorSchemeKeyTokens = contentColor
    val disabledIconColor: ColorSchemeKeyTokens = disabledContentColor
    val iconSize = 24.0.dp

    val inverseContentColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.InverseOnSurface
    val hoveredContentColor: ColorSchemeKeyTokens = inverseContentColor
    val focusedContentColor: ColorSchemeKeyTokens = hoveredContentColor
    val pressedContentColor: ColorSchemeKeyTokens = focusedContentColor

    val iconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
    val hoveredIconColor: ColorSchemeKeyTokens = iconColor
    val focusedIconColor: ColorSchemeKeyTokens = hoveredIconColor

    val outlineColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Outline
    val outlineWidth = 1.0.dp

    val disabledOutlineColor: ColorSchemeKeyTokens = disabledIconColor
}
