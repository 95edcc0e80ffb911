/*
 * Fixed Material 3 token values: a 40 dp container with the CornerFull shape, a 24 dp icon, and a
 * color scheme role for each visual state.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object FabTokens4 {
    val ContainerShape: ShapeKeyTokens = ShapeKeyTokens.CornerFull
    val ContainerSize: Dp = 40.0.dp
    val IconSize: Dp = 24.0.dp
    /**
     * The icon, selected icon, container and focus icon colors all use the Primary role, and the
     * text uses OnSurface.
     */
    val IconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    val SelectedIconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    val ContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    val FocusIconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    val TextColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface
    /**
     * Every disabled and unselected color, both container and icon, uses the OnSurfaceVariant
     * role.
     */
    val DisabledContainerColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
    val DisabledIconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
    val UnselectedIconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
    val UnselectedFocusIconColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant
}
