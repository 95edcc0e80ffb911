/*
 * Defines the design tokens for a navigation-style component and for a text-field-style component
 * as references to Material 3 color, shape and typography keys, plus fixed dp sizes. Most entries
 * are aliases that read an earlier property, so a chain such as SelectedContentColor through
 * SelectedHoverLabelColor resolves to OnSecondaryContainer. Kotlin initializes these properties in
 * declaration order, so each alias must stay below the token it reads.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.dp

internal object ComponentTokens {
    /**
     * Every selected content, icon and label token in this first group resolves to
     * OnSecondaryContainer through the alias chain.
     */
    val SelectedContentColor = ColorSchemeKeyTokens.OnSecondaryContainer
    val SelectedFocusContentColor = SelectedContentColor
    val SelectedHoverContentColor = SelectedFocusContentColor
    val SelectedPressedContentColor = SelectedHoverContentColor
    val SelectedIconColor = SelectedPressedContentColor
    val IndicatorColor = ColorSchemeKeyTokens.SecondaryContainer
    val IndicatorHeight = 56.0.dp
    val IndicatorShape = ShapeKeyTokens.CornerFull
    val IndicatorWidth = 336.0.dp
    val SelectedLabelColor = SelectedIconColor
    val SelectedFocusLabelColor = SelectedLabelColor
    val SelectedHoverLabelColor = SelectedFocusLabelColor
    val BottomContainerShape = ShapeKeyTokens.CornerLargeTop
    val ContainerColor = ColorSchemeKeyTokens.Surface
    val ContainerShape = ShapeKeyTokens.CornerLargeEnd
    val ContainerTintColor = ColorSchemeKeyTokens.SurfaceTint
    val ContainerWidth = 360.0.dp
    val HeadlineColor = ColorSchemeKeyTokens.OnSurfaceVariant
    val HeadlineFont = TypographyKeyTokens.TitleSmall
    val IconSize = 24.0.dp
    /**
     * The unselected focus, hover and pressed content colors all resolve to OnSurface.
     */
    val UnselectedContentColor = ColorSchemeKeyTokens.OnSurface
    val UnselectedFocusContentColor = UnselectedContentColor
    val UnselectedHoverContentColor = UnselectedFocusContentColor
    val UnselectedPressedContentColor = UnselectedHoverContentColor
    /**
     * Through HeadlineColor, UnselectedIconColor, UnselectedLabelColor and SectionHeaderColor
     * resolve to OnSurfaceVariant. UnselectedFocusLabelColor and UnselectedHoverLabelColor follow
     * the pressed content color instead and end at OnSurface.
     */
    val UnselectedIconColor = HeadlineColor
    val UnselectedLabelColor = UnselectedIconColor
    val UnselectedFocusLabelColor = UnselectedPressedContentColor
    val UnselectedHoverLabelColor = UnselectedFocusLabelColor
    val LabelFont = TypographyKeyTokens.LabelLarge
    val SectionHeaderColor = UnselectedLabelColor
    val SectionHeaderFont = LabelFont
    /**
     * Both elevation tokens are taken from Elevations rather than given as dp values.
     */
    val ContainerElevation = Elevations.raised
    val OverlayElevation = Elevations.flat
    val primaryColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.Primary
    val containerHeight = 56.dp
    val containerShape = ShapeKeyTokens.CornerExtraSmall
    /**
     * labelTextColor, iconColor, supportingTextColor, the disabled colors, errorLabelColor,
     * helperTextColor, placeholderColor, the drag colors and selectedIconColor all resolve to
     * OnSurface through this chain.
     */
    val onSurfaceColor = ColorSchemeKeyTokens.OnSurface
    val labelTextColor = onSurfaceColor
    val iconColor = labelTextColor
    val supportingTextColor = iconColor
    val iconSize = 24.0.dp
    val borderWidth = 1.0.dp
    val disabledContainerColor = supportingTextColor
    val disabledLabelColor = disabledContainerColor
    /**
     * errorIconColor, the error supporting and icon colors, trailingIconColor and the focused
     * container, icon and indicator colors resolve to Error. containerColor and leadingIconColor
     * resolve to OnErrorContainer.
     */
    val errorColor = ColorSchemeKeyTokens.Error
    val errorLabelColor = disabledLabelColor
    val errorIconColor = errorColor
    val onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant
    val errorSupportingColor = errorIconColor
    val errorTrailingIconColor = errorSupportingColor
    val errorLeadingIconColor = errorTrailingIconColor
    val errorHelperColor = errorLabelColor
    val onErrorContainerColor = ColorSchemeKeyTokens.OnErrorContainer
    /**
     * focusedLabelColor and the pressed, hover, dragged-container and selected tokens that follow
     * all resolve to OnSurfaceVariant. accentColor and pressedOutlineColor resolve to Primary.
     */
    val variantLabelColor = onSurfaceVariantColor
    val containerColor = onErrorContainerColor
    val trailingIconColor = errorLeadingIconColor
    val leadingIconColor = containerColor
    val helperTextColor = errorHelperColor
    val focusedContainerColor = trailingIconColor
    val focusedLabelColor = variantLabelColor
    val focusedLeadingIconColor = focusedContainerColor
    val focusedTrailingIconColor = focusedLeadingIconColor
    val focusedIndicatorColor = focusedTrailingIconColor
    val placeholderColor = helperTextColor
    val accentColor = primaryColor
    val pressedLabelColor = focusedLabelColor
    val pressedOutlineColor = accentColor
    val underlineWidth = 2.0.dp
    val hoverLabelColor = pressedLabelColor
    val hoverContainerColor = hoverLabelColor
    val dragLabelColor = placeholderColor
    val dragColor = dragLabelColor
    val draggedContainerColor = hoverContainerColor
    val draggedIconColor = dragColor
    val focusedIndicatorWidth = 1.0.dp
    val selectedLabelColor = draggedContainerColor
    val selectedContainerColor = selectedLabelColor
    val selectedIconColor = draggedIconColor
    val labelTypography = TypographyKeyTokens.BodyLarge
    val selectedOutlineColor = selectedContainerColor
    val selectedTrailingIconColor = selectedOutlineColor
    val selectedLeadingIconColor = selectedTrailingIconColor
    val selectedIndicatorColor = selectedLeadingIconColor
    val textTypography = labelTypography
    val selectedSupportingColor = selectedIndicatorColor
    val outlineColor = ColorSchemeKeyTokens.Outline
    val outlineWidth = 1.0.dp
    val trailingSupportingColor = selectedSupportingColor
    val supportingTypography = TypographyKeyTokens.BodySmall
    val supportingColorAlias = trailingSupportingColor
    val trailingIconSize = 24.0.dp
}
