@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.toColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default values used for navigation bar items.
 */
object NavigationBarItemDefaults {
    /**
     * Creates a [NavigationBarItemColors] with the provided colors. This color configuration
     * accounts for two different states to wrap around the item's selection: selected, and
     * unselected.
     *
     * @param selectedIconColor the color to use for the icon when the item is selected.
     * @param selectedTextColor the color to use for the text label when the item is selected.
     * @param selectedIndicatorColor the color to use for the indicator when the item is selected.
     * @param unselectedIconColor the color to use for the icon when the item is unselected.
     * @param unselectedTextColor the color to use for the text label when the item is unselected.
     */
    @Composable
    fun colors(
        selectedIconColor: Color = NavigationBarTokens.ActiveIconColor.toColor(),
        selectedTextColor: Color = NavigationBarTokens.ActiveLabelTextColor.toColor(),
        selectedIndicatorColor: Color = NavigationBarTokens.ActiveIndicatorColor.toColor(),
        unselectedIconColor: Color = NavigationBarTokens.InactiveIconColor.toColor(),
        unselectedTextColor: Color = NavigationBarTokens.InactiveLabelTextColor.toColor(),
    ): NavigationBarItemColors =
        NavigationBarItemColors(
            selectedIconColor = selectedIconColor,
            selectedTextColor = selectedTextColor,
            selectedIndicatorColor = selectedIndicatorColor,
            unselectedIconColor = unselectedIconColor,
            unselectedTextColor = unselectedTextColor,
        )
}
