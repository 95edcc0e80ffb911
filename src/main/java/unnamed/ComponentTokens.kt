package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.tokens.TypographyKeyTokens
import androidx.compose.ui.unit.dp

internal object ComponentTokens {
    /**
     * Every Selected content, icon and label token chains back to this value, so changing it
     * recolors all of them.
     */
    val SelectedContentColor = ColorSchemeKeyTokens.OnSecondaryContainer
    val SelectedFocusContentColor = SelectedContentColor
    val SelectedHoverContentColor = SelectedFocusContentColor
    val SelectedPressedContentColor = SelectedHoverContentColor
    val SelectedIconColor = SelectedPressedContentColor
    val IndicatorColor = ColorSchemeKeyTokens.SecondaryContainer
    /**
     * The 56 by 336 dp indicator is 24 dp narrower than the 360 dp container.
     */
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
    val UnselectedContentColor = ColorSchemeKeyTokens.OnSurface
    val UnselectedFocusContentColor = UnselectedContentColor
    val UnselectedHoverContentColor = UnselectedFocusContentColor
    val UnselectedPressedContentColor = UnselectedHoverContentColor
    /**
     * Unselected icon and label follow HeadlineColor, but the focus and hover labels follow the
     * OnSurface chain, so they differ from the resting label.
     */
    val UnselectedIconColor = HeadlineColor
    val UnselectedLabelColor = UnselectedIconColor
    val UnselectedFocusLabelColor = UnselectedPressedContentColor
    val UnselectedHoverLabelColor = UnselectedFocusLabelColor
    val LabelFont = TypographyKeyTokens.LabelLarge
    /**
     * Section headers reuse the unselected label color and the label font, so changing those also
     * changes headers.
     */
    val SectionHeaderColor = UnselectedLabelColor
    val SectionHeaderFont = LabelFont
    val ContainerElevation = Elevations.raised
    val OverlayElevation = Elevations.flat
}
