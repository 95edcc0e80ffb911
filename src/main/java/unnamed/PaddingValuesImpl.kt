/*
 * Stores padding as start, top, end and bottom, and turns start and end into left and right by
 * layout direction. Equality and hashing use all four Dp values.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class PaddingValuesImpl(
    private val start: Dp,
    private val top: Dp,
    private val end: Dp,
    private val bottom: Dp
) : PaddingValues {

    override fun calculateTopPadding(): Dp = top

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        // Under Rtl, start and end swap sides, so left padding comes from end.
        return if (layoutDirection == LayoutDirection.Ltr) start else end
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return if (layoutDirection == LayoutDirection.Ltr) end else start
    }

    override fun calculateBottomPadding(): Dp = bottom

    /**
     * Matches only other PaddingValuesImpl instances, so another PaddingValues type with the same
     * values is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) return false
        return start == other.start &&
            top == other.top &&
            end == other.end &&
            bottom == other.bottom
    }

    /**
     * Combines the same four fields that equals compares, keeping equal objects' hashes equal.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaddingValues(start=$start, top=$top, end=$end, bottom=$bottom)"
    }

}
