package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuKt
import androidx.compose.material3.toColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each disabled color defaults to its token color at 38% alpha, and every default can be
 * overridden per call. Content padding takes its horizontal value from MenuKt.g() and has no
 * vertical padding, so the item height comes from the item itself.
 */
object MenuItemDefaults {

    /**
     * Creates a [MenuItemColors] with the colors extracted from the specific params
     *
     * @param textColor the content color of this item when enabled
     * @param leadingIconColor the leading icon color of this item when enabled
     * @param trailingIconColor the trailing icon color of this item when enabled
     * @param disabledTextColor the content color of this item when not enabled
     * @param disabledTrailingIconColor the trailing icon color of this item when not enabled
     * @param disabledLeadingIconColor the leading icon color of this item when not enabled
     */
    @Composable
    fun itemColors(
        textColor: Color = MenuTokens.ItemLabelTextColor.toColor(),
        leadingIconColor: Color = MenuTokens.ItemLeadingIconColor.toColor(),
        trailingIconColor: Color = MenuTokens.ItemTrailingIconColor.toColor(),
        disabledTextColor: Color = MenuTokens.ItemDisabledLabelTextColor
            .toColor()
            .copy(alpha = 0.38f),
        disabledLeadingIconColor: Color = MenuTokens.ItemDisabledLeadingIconColor
            .toColor()
            .copy(alpha = 0.38f),
        disabledTrailingIconColor: Color = MenuTokens.ItemDisabledTrailingIconColor
            .toColor()
            .copy(alpha = 0.38f)
    ): MenuItemColors = MenuItemColors(
        textColor = textColor,
        leadingIconColor = leadingIconColor,
        trailingIconColor = trailingIconColor,
        disabledTextColor = disabledTextColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        disabledTrailingIconColor = disabledTrailingIconColor
    )

    /**
     * Default padding used for menu items.
     */
    val ItemContentPadding: PaddingValues = PaddingValues(
        horizontal = MenuKt.g(),
        vertical = 0.dp
    )
}
