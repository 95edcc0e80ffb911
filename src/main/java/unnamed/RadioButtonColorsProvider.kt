package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public object RadioButtonColorsProvider {

    /**
     * @param selectedColor the color used when selected.
     * @param unselectedColor the color used when unselected.
     * @param disabledColor the color used when disabled.
     */
    @Composable
    public fun colors(
      selectedColor: Color = AppTheme.colors.primary,
      unselectedColor: Color = AppTheme.colors.onSurface.copy(alpha = 0.6f),
      disabledColor: Color = AppTheme.colors.onSurface.copy(alpha = AlphaLevels.disabled)
    ): RadioButtonColorScheme =
        remember(selectedColor, unselectedColor, disabledColor) {
            // remember returns the previous scheme across recompositions and builds a new one only
            // when one of the three colors changes.
            DefaultRadioButtonColorScheme(selectedColor, unselectedColor, disabledColor)
        }
}
