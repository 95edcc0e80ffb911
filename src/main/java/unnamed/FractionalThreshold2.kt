package unnamed

/** Threshold placed at [fraction] of the way from one value to the other. */
internal class FractionalThreshold2(val fraction: Float) : FloatInterpolator {

    override fun DensityConverter.interpolate(fromValue: Float, toValue: Float): Float =
        lerp(fromValue, toValue, fraction)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FractionalThreshold2) return false
        // compareTo rather than == keeps equals consistent with hashCode for NaN and signed zero.
        return fraction.compareTo(other.fraction) == 0
    }

    override fun hashCode(): Int {
        return fraction.hashCode()
    }

    override fun toString(): String =
        "FractionalThreshold(fraction=$fraction)"
}
