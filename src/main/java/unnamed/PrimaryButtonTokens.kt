/*
 * Fixed design tokens for a primary button: color roles, shape and type style from Material 3 key
 * tokens, plus sizes and state-layer opacities. Many color entries alias one another. As a result,
 * every label and icon color except the disabled ones resolves to OnPrimary, and the disabled ones
 * resolve to OnSurface.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens

internal object PrimaryButtonTokens {
    val ContainerColor = ColorSchemeKeyTokens.Primary
    val ContainerHeight: Float = SpacingTokens.noSpacing
    val MinWidth: Float = fd3.j(40.0f)
    val ContainerShape = ShapeKeyTokens.CornerFull
    val DisabledContainerColor = ColorSchemeKeyTokens.OnSurface
    val DisabledContainerElevation: Float = SpacingTokens.noSpacing
    /**
     * Changing DisabledContainerColor also changes the disabled label and icon colors through this
     * chain of aliases.
     */
    val DisabledLabelColor = DisabledContainerColor
    val FocusStateLayerOpacity: Float = SpacingTokens.noSpacing
    val FocusLabelColor = ColorSchemeKeyTokens.OnPrimary
    val HoverStateLayerOpacity: Float = SpacingTokens.smallSpacing
    val HoverLabelColor = FocusLabelColor
    val LabelColor = HoverLabelColor
    val LabelTextFont: TypographyKeyTokens =  TypographyKeyTokens.LabelLarge
    val PressedStateLayerOpacity: Float = SpacingTokens.noSpacing
    val PressedLabelColor = LabelColor
    val DisabledIconColor = DisabledLabelColor
    val FocusIconColor = PressedLabelColor
    val HoverIconColor = FocusIconColor
    val IconColor = HoverIconColor
    val IconSize: Float = fd3.j(18.0f)
    val PressedIconColor = IconColor
}
