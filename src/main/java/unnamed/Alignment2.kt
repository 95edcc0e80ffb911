package unnamed

import androidx.compose.ui.unit.LayoutDirection

/**
 * A 2D alignment used to position content of a given size within a space.
 */
interface Alignment2 {
    /**
     * Calculates the position of content of [size] within [space] for the given [layoutDirection].
     */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    /**
     * In each 2D constant the first bias is horizontal and the second vertical, as TopCenter (0,
     * -1) shows. -1 means start or top, 0 means center, and 1 means end or bottom.
     * Horizontal.align takes a layout direction, so start and end can swap sides. Vertical.align
     * needs none, since top and bottom do not depend on it.
     */
    companion object {
        /**
         * An [Alignment2] that aligns content to the top and start of the bounds.
         */
        val TopStart: Alignment2 = BiasAlignment(-1f, -1f)
        /**
         * An [Alignment2] that aligns content to the top and center horizontal of the bounds.
         */
        val TopCenter: Alignment2 = BiasAlignment(0f, -1f)
        /**
         * An [Alignment2] that aligns content to the top and end of the bounds.
         */
        val TopEnd: Alignment2 = BiasAlignment(1f, -1f)
        /**
         * An [Alignment2] that aligns content to the center vertical and start of the bounds.
         */
        val CenterStart: Alignment2 = BiasAlignment(-1f, 0f)
        /**
         * An [Alignment2] that aligns content to the center horizontal and vertical of the bounds.
         */
        val Center: Alignment2 = BiasAlignment(0f, 0f)
        /**
         * An [Alignment2] that aligns content to the center vertical and end of the bounds.
         */
        val CenterEnd: Alignment2 = BiasAlignment(1f, 0f)
        /**
         * An [Alignment2] that aligns content to the bottom and start of the bounds.
         */
        val BottomStart: Alignment2 = BiasAlignment(-1f, 1f)
        /**
         * An [Alignment2] that aligns content to the bottom and center horizontal of the bounds.
         */
        val BottomCenter: Alignment2 = BiasAlignment(0f, 1f)
        /**
         * An [Alignment2] that aligns content to the bottom and end of the bounds.
         */
        val BottomEnd: Alignment2 = BiasAlignment(1f, 1f)
        /**
         * A [Horizontal] alignment to the start of the bounds.
         */
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        /**
         * A [Horizontal] alignment to the center horizontal of the bounds.
         */
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        /**
         * A [Horizontal] alignment to the end of the bounds.
         */
        val End: Horizontal = BiasAlignment.Horizontal(1f)
        /**
         * A [Vertical] alignment to the top of the bounds.
         */
        val Top: Vertical = BiasAlignment.Vertical(-1f)
        /**
         * A [Vertical] alignment to the center vertical of the bounds.
         */
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
        /**
         * A [Vertical] alignment to the bottom of the bounds.
         */
        val Bottom: Vertical = BiasAlignment.Vertical(1f)
    }

    /**
     * Align point in one dimension.
     */
    fun interface Vertical {

        /**
         * Calculates the alignment position relative to the whole extra space.
         *
         * @param size the size of the content
         * @param space the whole expanded size
         *
         * @return the aligned position relative to the whole extra space.
         */
        fun align(size: Int, space: Int): Int
    }

    /**
     * Align point in one dimension.
     */
    fun interface Horizontal {

        /**
         * Calculates the alignment position relative to the whole extra space.
         *
         * @param size the size of the content
         * @param space the whole expanded size
         * @param layoutDirection layout direction
         *
         * @return the aligned position relative to the whole extra space.
         */
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }
}
