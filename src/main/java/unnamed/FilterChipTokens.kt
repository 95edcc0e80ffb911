/*
 * Fixed design tokens for a filter chip, where many values alias earlier ones, so changing one
 * ripples down its chain.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens

internal object FilterChipTokens {
    val ContainerHeight = 32.0.dp
    val ContainerShape = ShapeKeyTokens.CornerSmall
    val ContainerSurfaceTintColor = ColorSchemeKeyTokens.SurfaceTint
    val LabelTextColor = ColorSchemeKeyTokens.OnSurface
    val ContainerElevation = Elevation.Level0
    val SelectedOnSurfaceVariant = ColorSchemeKeyTokens.OnSurfaceVariant
    val ContainerColor = ColorSchemeKeyTokens.Surface
    /**
     * IconSize, FocusIndicatorThickness, StateLayerOpacity and the paddings reuse Elevation
     * levels, so changing a level changes them too.
     */
    val IconSize = Elevation.Level2
    /**
     * SelectedContainerColor, SelectedLabelColor and DisabledLabelColor all resolve to
     * ColorSchemeKeyTokens.OnSurface.
     */
    val SelectedContainerColor = LabelTextColor
    val FocusIndicatorThickness = Elevation.Level1
    val StateLayerOpacity = Elevation.Level2
    val IconPadding = Elevation.Level3
    val LabelPadding = Elevation.Level2
    val TrailingPadding = Elevation.Level1
    val SelectedLabelColor = SelectedContainerColor
    val SelectedSecondaryLabel = SelectedOnSurfaceVariant
    val OutlineColor = ColorSchemeKeyTokens.Outline
    val OutlineWidth = 1.0.dp
    /**
     * From here to the end, all values resolve to ColorSchemeKeyTokens.OnSurfaceVariant, except
     * LabelFont, DisabledLabelColor and TrailingIconSize.
     */
    val TertiaryLabel = SelectedSecondaryLabel
    val LabelColor = TertiaryLabel
    val LabelTypography = LabelColor
    val LabelFont = TypographyKeyTokens.LabelLarge
    val LabelTypographyColor = LabelTypography
    val DisabledLabelColor = SelectedLabelColor
    val LabelFontColor = LabelTypographyColor
    val IconColor = LabelFontColor
    val IconColorVariant = IconColor
    val TrailingIconColor = IconColorVariant
    val TrailingIconSize = 18.0.dp
    val TrailingIconColorAlt = TrailingIconColor
}
