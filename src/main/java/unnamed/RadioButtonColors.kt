/*
 * Resolves a radio button's color from its enabled and selected state as Compose State, and
 * animates changes while enabled; equals and hashCode cover all four colors, so instances with the
 * same colors compare and hash equal.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class RadioButtonColors(
    private val selectedColor: Color,
    private val unselectedColor: Color,
    private val disabledSelectedColor: Color,
    private val disabledUnselectedColor: Color,
) {
    /**
     * Represents the color used  for the RadioButton, depending on [enabled] and [selected].
     *
     * @param enabled whether the RadioButton is enabled or disabled
     * @param selected whether the RadioButton is selected or unselected
     */
    @Composable
    internal fun radioColor(enabled: Boolean, selected: Boolean): State<Color> {
        // When enabled, the color is picked between selected and unselected; when disabled,
        // between the two disabled variants, so each of the four combinations maps to its own
        // color.
        val target = if (enabled) {
            if (selected) selectedColor else unselectedColor
        } else {
            if (selected) disabledSelectedColor else disabledUnselectedColor
        }
        // While enabled, changes fade over 100 ms; when disabled, the State just follows the
        // target and switches instantly.
        return if (enabled) {
            animateColorAsState(target, animationSpec = tween(durationMillis = 100))
        } else {
            rememberUpdatedState(target)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioButtonColors) return false

        if (selectedColor != other.selectedColor) return false
        if (unselectedColor != other.unselectedColor) return false
        if (disabledSelectedColor != other.disabledSelectedColor) return false
        if (disabledUnselectedColor != other.disabledUnselectedColor) return false

        return true
    }

    /**
     * Combines the four hashes in the same order that equals compares them, multiplying by 31 at
     * each step, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = selectedColor.hashCode()
        result = 31 * result + unselectedColor.hashCode()
        result = 31 * result + disabledSelectedColor.hashCode()
        result = 31 * result + disabledUnselectedColor.hashCode()
        return result
    }
}
