/*
 * Holds six colours for an icon toggle button and picks one container colour and one content
 * colour from its enabled and checked flags. Disabled wins over checked. enabled=false returns the
 * disabled colour whatever checked is. enabled=true with checked=false returns the plain colour,
 * and both true returns the checked colour. Each pick is wrapped in rememberUpdatedState, so these
 * calls must run inside a composition, and the returned State holds the latest choice after
 * recomposition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class IconToggleButtonColors(
    private val containerColor: Color,
    private val contentColor: Color,
    private val disabledContainerColor: Color,
    private val disabledContentColor: Color,
    private val checkedContainerColor: Color,
    private val checkedContentColor: Color,
) {
    @Composable
    fun containerColor(enabled: Boolean, checked: Boolean): State<Color> {
        // Example: enabled=true and checked=true yields checkedContainerColor.
        return rememberUpdatedState(
            if (!enabled) {
                disabledContainerColor
            } else if (!checked) {
                containerColor
            } else {
                checkedContainerColor
            }
        )
    }

    @Composable
    fun contentColor(enabled: Boolean, checked: Boolean): State<Color> {
        return rememberUpdatedState(
            if (!enabled) {
                disabledContentColor
            } else if (!checked) {
                contentColor
            } else {
                checkedContentColor
            }
        )
    }

    /**
     * Compares this [IconToggleButtonColors] with another [IconToggleButtonColors].
     * If [other] is an instance of [IconToggleButtonColors] then this function performs a
     * component-wise comparison between the two.
     *
     * @param other instance of [IconToggleButtonColors] to be compared with this
     * [IconToggleButtonColors].
     *
     * @return true if this [IconToggleButtonColors] is the same as the given [other]
     */
    override fun equals(other: Any?): Boolean {
        // Same reference, or a different type, settles the result before any colour is compared.
        if (this === other) return true
        if (other !is IconToggleButtonColors) return false

        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (checkedContainerColor != other.checkedContainerColor) return false
        return checkedContentColor == other.checkedContentColor
    }

    override fun hashCode(): Int {
        // 31-based hash over the same six fields that equals compares, so equal instances hash
        // alike.
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        result = 31 * result + checkedContainerColor.hashCode()
        result = 31 * result + checkedContentColor.hashCode()
        return result
    }
}
