package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Contains information about an individual tab position.
 *
 * @param left the x-coordinate of the top start corner of the tab.
 * @param width the width of the tab.
 */
@Immutable
class TabPosition(
    val left: Dp,
    val width: Dp
) {
    /**
     * Computed on every read, so it always equals left + width.
     */
    val right: Dp get() = left + width

    /**
     * Only left and width are compared, since right comes from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabPosition) return false

        return left == other.left &&
            width == other.width
    }

    /**
     * Hashes the same two fields that equals compares, so equal positions hash alike.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "TabPosition(left=$left, right=$right, width=$width)"
    }
}
