package unnamed

import androidx.compose.material3.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Defaults are built from NavigationRailColorTokens when colors is called. Any single color can be
 * overridden while the others keep their token-based values. Arguments are passed by name, so
 * their order need not match the constructor.
 */
object NavigationRailItemDefaults {
    /**
     * Creates a [NavigationRailItemColors] with the provided colors.
     *
     * @param selectedIconColor the color to use for the icon when the item is selected.
     * @param selectedTextColor the color to use for the text label when the item is selected.
     * @param selectedIndicatorColor the color to use for the indicator when the item is selected.
     * @param unselectedIconColor the color to use for the icon when the item is unselected.
     * @param unselectedTextColor the color to use for the text label when the item is unselected.
     */
    @Composable
    fun colors(
        selectedIconColor: Color = i(NavigationRailColorTokens.selectedIconColor),
        selectedTextColor: Color = i(NavigationRailColorTokens.selectedTextColor),
        selectedIndicatorColor: Color = i(NavigationRailColorTokens.selectedIndicatorColor),
        unselectedIconColor: Color = i(NavigationRailColorTokens.unselectedIconColor),
        unselectedTextColor: Color = i(NavigationRailColorTokens.unselectedTextColor),
    ): NavigationRailItemColors =
        NavigationRailItemColors(
            selectedIconColor = selectedIconColor,
            selectedTextColor = selectedTextColor,
            selectedIndicatorColor = selectedIndicatorColor,
            unselectedIconColor = unselectedIconColor,
            unselectedTextColor = unselectedTextColor
        )
}
