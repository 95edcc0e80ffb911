/*
 * Converts lengths and text sizes between pixels, dp and sp using only the implementer's density
 * and fontScale. Every conversion is a default method built from these two factors. Text sizes are
 * packed Long values whose unit type is checked before use, and two-dimensional sizes are packed
 * Longs converted axis by axis.
 */
package unnamed

interface DensityConverter {
    val density: Float

    val fontScale: Float

    fun pxToDp(px: Float): Float {
        return Dp.of(px / density)
    }

    /**
     * Divides by both factors, so 30px at density 2 and fontScale 1.5 gives 10.
     */
    fun pxToSp(px: Float): Long {
        return floatToSp(px / (fontScale * density))
    }

    fun dpToPx(dp: Float): Float {
        return dp * density
    }

    fun dpToSp(dp: Float): Long {
        return floatToSp(dp / fontScale)
    }

    /**
     * A text size in any unit other than Sp throws; valid values are scaled by fontScale and then
     * density.
     */
    fun spToPx(size: Long): Float {
        // Only Sp can convert to Px.
        if (!compareRaw(
                textUnitType(size),
                TextUnitType.Companion.getSp()
            )
        ) {
            throw IllegalStateException("Only Sp can convert to Px".toString())
        }
        return textUnitValue(size) * fontScale * density
    }

    fun spToDp(size: Long): Float {
        // Only Sp can convert to Dp.
        if (!compareRaw(
                textUnitType(size),
                TextUnitType.Companion.getSp()
            )
        ) {
            throw IllegalStateException("Only Sp can convert to Px".toString())
        }
        return Dp.of(
            fontScale * textUnitValue(size)
        )
    }

    fun roundDpToPx(dp: Float): Int =
        dpToPx(dp).let {
            // Infinite results map to Int.MAX_VALUE; otherwise 10.4dp at density 2 gives 20.8px,
            // rounded to 21.
            if (it.isInfinite()) Int.MAX_VALUE else it.roundToInt()
        }

    fun roundSpToPx(size: Long): Int = spToPx(size).roundToInt()

    fun toDpSize(pxSize: Long): Long {
        // The unspecified marker skips per-axis conversion and maps directly to the dp unspecified
        // value.
        return if (pxSize != Size2.Companion.unspecified()) {
            GeometryFactory.sizeOf(
                pxToDp(
                    Size2.width(pxSize)
                ),
                pxToDp(
                    Size2.height(pxSize)
                )
            )
        } else {
            DpSize.Companion.unspecified()
        }
    }

    fun intToDp(int: Int): Float {
        return Dp.of(
            int / density
        )
    }

    fun toPxSize(dpSize: Long): Long {
        return if (dpSize != DpSize.Companion.unspecified()) {
            packSize(
                dpToPx(
                    DpSize.width(dpSize)
                ),
                dpToPx(
                    DpSize.height(dpSize)
                )
            )
        } else {
            Size2.Companion.unspecified()
        }
    }

}
