/*
 * Describes how a lazy grid splits its cross axis into cell sizes. Fixed uses a set number of
 * cells. It passes the available size and spacing to Compose's lazy grid helper inside a density
 * converter receiver scope.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.calculateCellsCrossAxisSizeImpl

interface GridCells {
    fun DensityConverter.computeSpans(availableSize: Int, spacing: Int): List<Int>

    class Fixed(val count: Int) : GridCells {
        init {
            // A zero or negative count throws IllegalArgumentException at construction.
            require(count > 0)
        }

        override fun DensityConverter.computeSpans(availableSize: Int, spacing: Int): List<Int> =
            calculateCellsCrossAxisSizeImpl(availableSize, count, spacing)

        override fun equals(other: Any?): Boolean = other is Fixed && count == other.count

        // Equality depends only on count, so the hash uses only count; Fixed(3) hashes to -3.
        override fun hashCode(): Int = -count
    }
}
