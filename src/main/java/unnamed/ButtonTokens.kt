/*
 * Defines the size, shape, typography and color tokens for a button, and most of its colors are
 * aliases of earlier tokens.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ButtonTokens {
    val ButtonHeight: Dp = 40.0.dp
    val ContainerShape: ShapeKeyTokens = ShapeKeyTokens.CornerFull
    val TextColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurface
    val PrimaryColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    /**
     * Each alias reads a token declared above it, since object properties initialize in order, so
     * Focused, Hover, Pressed, StateLayer and Container all resolve to Primary.
     */
    val FocusedColor: ColorSchemeKeyTokens = PrimaryColor
    val HoverColor: ColorSchemeKeyTokens = FocusedColor
    val LabelTypography: TypographyKeyTokens = TypographyKeyTokens.LabelLarge
    val PressedColor: ColorSchemeKeyTokens = HoverColor
    val DisabledColor: ColorSchemeKeyTokens = TextColor
    val StateLayerColor: ColorSchemeKeyTokens = PressedColor
    val ContainerColor: ColorSchemeKeyTokens = StateLayerColor
    /**
     * Through that chain, the disabled outline and disabled container colors both resolve to
     * Primary, while DisabledColor resolves to OnSurface.
     */
    val DisabledOutlineColor: ColorSchemeKeyTokens = ContainerColor
    val IconSize: Dp = 18.0.dp
    val DisabledContainerColor: ColorSchemeKeyTokens = DisabledOutlineColor
}
