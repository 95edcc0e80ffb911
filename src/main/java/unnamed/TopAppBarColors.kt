/*
 * Holds the color set for a top app bar and computes its background from scroll progress. Only the
 * container color varies, blending from containerColor toward scrolledContainerColor, while the
 * three content colors are exposed directly. Value equality covers all five colors.
 */
package unnamed

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

class TopAppBarColors constructor(
    private val containerColor: Color,
    private val scrolledContainerColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val actionIconContentColor: Color
) {
    @Composable
    fun containerColor(colorTransitionFraction: Float): Color {
        // Eases the fraction before blending, so 0 gives containerColor and 1 gives
        // scrolledContainerColor, with the color changing slowly at first and faster near the end.
        return lerp(
            containerColor,
            scrolledContainerColor,
            FastOutLinearInEasing.transform(colorTransitionFraction)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopAppBarColors) return false

        if (containerColor != other.containerColor) return false
        if (scrolledContainerColor != other.scrolledContainerColor) return false
        if (navigationIconContentColor != other.navigationIconContentColor) return false
        if (titleContentColor != other.titleContentColor) return false
        if (actionIconContentColor != other.actionIconContentColor) return false

        return true
    }

    /**
     * Combines the same five colors that equals compares, multiplying by 31 at each step, so equal
     * instances always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        result = 31 * result + navigationIconContentColor.hashCode()
        result = 31 * result + titleContentColor.hashCode()
        result = 31 * result + actionIconContentColor.hashCode()
        return result
    }
}
