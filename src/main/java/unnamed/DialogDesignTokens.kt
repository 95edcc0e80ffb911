/*
 * Collects the design tokens for a dialog, covering colors, fonts, shape, elevation and icon size,
 * as fixed constants in a single object.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.dp

internal object DialogDesignTokens {
    val ActionLabelTextColor = ColorSchemeKeyTokens.Primary
    val ActionLabelTextFont = TypographyKeyTokens.LabelLarge
    /**
     * The focus, hover and pressed label colors all reuse the base action label color. Changing
     * ActionLabelTextColor therefore changes all three.
     */
    val ActionFocusLabelTextColor = ActionLabelTextColor
    val ActionHoverLabelTextColor = ActionLabelTextColor
    val ActionPressedLabelTextColor = ActionLabelTextColor
    val ContainerColor = ColorSchemeKeyTokens.Surface
    val ContainerElevation = Elevation.Level3
    val ContainerShape = ShapeKeyTokens.CornerExtraLarge
    val ContainerSurfaceTintColor = ColorSchemeKeyTokens.SurfaceTint
    val IconColor = ColorSchemeKeyTokens.Secondary
    /**
     * Icon size is a fixed 24 dp value, not a token lookup.
     */
    val IconSize = 24.dp
    val SupportingTextColor = ColorSchemeKeyTokens.OnSurfaceVariant
    val SupportingTextFont = TypographyKeyTokens.BodyMedium
    val HeadlineColor = ColorSchemeKeyTokens.OnSurface
    val HeadlineFont = TypographyKeyTokens.HeadlineSmall
}
