package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.toColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Defaults used for navigation drawer items.
 */
object NavigationDrawerItemDefaults {
    /**
     * Creates a [NavigationDrawerItemColors]. [unselectedItemTextColor] defaults to [focusColor]
     * and [unselectedFocusColor] defaults to [selectedItemTextColor].
     */
    @Composable
    fun colors(
        containerColor: Color = MenuTokens.containerColor.toColor(),
        surfaceColor: Color = MenuTokens.surfaceColor.toColor(),
        trailingIconColor: Color = MenuTokens.trailingIconColor.toColor(),
        itemTextColor: Color = MenuTokens.itemTextColor.toColor(),
        focusColor: Color = MenuTokens.focusColor.toColor(),
        selectedItemTextColor: Color = MenuTokens.selectedItemTextColor.toColor(),
        unselectedItemTextColor: Color = focusColor,
        unselectedFocusColor: Color = selectedItemTextColor,
    ): NavigationDrawerItemColors =
        NavigationDrawerItemColorsImpl(
            trailingIconColor = trailingIconColor,
            itemTextColor = itemTextColor,
            focusColor = focusColor,
            selectedItemTextColor = selectedItemTextColor,
            containerColor = containerColor,
            surfaceColor = surfaceColor,
            unselectedItemTextColor = unselectedItemTextColor,
            unselectedFocusColor = unselectedFocusColor,
        )

    /**
     * Default horizontal padding for a navigation drawer item.
     */
    val defaultPadding = PaddingValues(horizontal = 12.dp)
}
