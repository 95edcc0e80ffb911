/*
 * Material 3 floating action button design tokens: container sizes in dp, color and shape keys,
 * and an elevation level for each interaction state.
 */
package unnamed

import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.unit.dp

object FabTokens {
    val BaselineFloatingActionButtonExtraLargeOpenBottomSheetContainerHeight = 96.0.dp
    val BaselineFloatingActionButtonExtraLargeOpenBottomSheetContainerWidth = 96.0.dp
    val ContainerColor = ColorSchemeKeyTokens.PrimaryContainer
    val ContainerShape = ShapeKeyTokens.CornerExtraLarge
    /**
     * Resting, focus and pressed states share Level3 and hover rises to Level4; the lowered
     * variants sit at Level1, with lowered hover at Level2.
     */
    val ContainerElevation = Elevation.Level3
    val FocusContainerElevation = Elevation.Level3
    val FocusIconColor = ColorSchemeKeyTokens.OnPrimaryContainer
    val HoverContainerElevation = Elevation.Level4
    /**
     * Hover, resting and pressed icon colors chain back to FocusIconColor, so all four resolve to
     * OnPrimaryContainer; object properties initialize top to bottom, so each referenced token
     * must stay declared above the one that uses it.
     */
    val HoverIconColor = FocusIconColor
    val IconColor = HoverIconColor
    val IconSize = 36.0.dp
    val LoweredContainerElevation = Elevation.Level1
    val LoweredFocusContainerElevation = Elevation.Level1
    val LoweredHoverContainerElevation = Elevation.Level2
    val LoweredPressedContainerElevation = Elevation.Level1
    val PressedContainerElevation = Elevation.Level3
    val PressedIconColor = IconColor
}
