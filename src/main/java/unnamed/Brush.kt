package unnamed

/**
 * Base type for brushes created by the gradient factories of its companion.
 *
 * @property intrinsicSize Underlying size of the brush, [Size.Unspecified] by default.
 */
sealed class Brush {
    /**
     * Unspecified means the brush has no size of its own. Subclasses may override it.
     */
    open val intrinsicSize: Size = Size.Unspecified

    /**
     * Draws with this Brush into the provided [size] using the provided [Paint] parameters.
     *
     * @param size Size of the canvas area to draw into
     * @param p [Paint] instance to use
     * @param alpha opacity to be applied to the brush from 0.0f to 1.0f
     */
    abstract fun applyTo(size: Size, p: Paint, alpha: Float)

    /** Creates [Brush] instances */
    companion object {

        /**
         * Creates a horizontal [LinearGradient] from x = [startX] to x = [endX] at y = 0.
         */
        fun horizontalGradient(
            colors: List<Color>,
            startX: Float = 0.0f,
            endX: Float = Float.POSITIVE_INFINITY,
            tileMode: TileMode = TileMode.Clamp
        ): Brush = gradientWithOffsets(
            colors = colors,
            start = Offset(startX, 0.0f),
            end = Offset(endX, 0.0f),
            tileMode = tileMode
        )

        /**
         * Creates a vertical [LinearGradient] from y = [startY] to y = [endY] at x = 0.
         */
        fun verticalGradient(
            colors: List<Color>,
            startY: Float = 0.0f,
            endY: Float = Float.POSITIVE_INFINITY,
            tileMode: TileMode = TileMode.Clamp
        ): Brush = gradientWithOffsets(
            colors = colors,
            start = Offset(0.0f, startY),
            end = Offset(0.0f, endY),
            tileMode = tileMode
        )

        /**
         * Creates a vertical [LinearGradient] from [colorStops], each a pair of stop fraction and color.
         */
        fun verticalGradientWithStops(
            colorStops: Array<Pair<Float, Color>>,
            startY: Float = 0.0f,
            endY: Float = Float.POSITIVE_INFINITY,
            tileMode: TileMode = TileMode.Clamp
        ): Brush = gradientWithStops(
            colorStops = *colorStops,
            start = Offset(0.0f, startY),
            end = Offset(0.0f, endY),
            tileMode = tileMode
        )

        /**
         * Instantiates a [LinearGradient] without color stops.
         *
         * @param colors List of [Color]s to apply within the gradient bounds
         * @param start Offset of coordinates in pixels where the gradient begins
         * @param end Offset of coordinates in pixels where the gradient ends
         */
        fun gradientWithOffsets(
            colors: List<Color>,
            start: Offset = Offset.Zero,
            end: Offset = Offset.Infinite,
            tileMode: TileMode = TileMode.Clamp
        ): Brush = LinearGradient(
            colors = colors,
            colorStops = null,
            start = start,
            end = end,
            tileMode = tileMode
        )

        /**
         * Instantiates a [LinearGradient] whose colors and stop fractions come from [colorStops].
         */
        fun gradientWithStops(
            vararg colorStops: Pair<Float, Color>,
            start: Offset,
            end: Offset,
            tileMode: TileMode
        ): Brush {
            // Colors and stops come from the same pairs, so both lists have equal length and
            // matching indices. For example, (0.0 to Red, 0.7 to Blue) gives colors [Red, Blue]
            // and stops [0.0, 0.7].
            val colors = colorStops.map { it.second }
            val stops = colorStops.map { it.first }
            // Stop fractions are passed on in the given order. They are neither sorted nor
            // range-checked here.
            return LinearGradient(colors = colors, colorStops = stops, start = start, end = end, tileMode = tileMode)
        }
    }
}
