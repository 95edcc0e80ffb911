package unnamed

/**
 * A [ThresholdConfig] that specifies that the threshold between two anchor states should be
 * specified as a one-dimensional [fraction] between the two anchors.
 *
 * @param fraction The fraction between the two anchors that must be crossed to snap to the
 * one with the higher value, derived by subtracting the one with the lower value from the one with
 * the higher value.
 */
class FractionalThreshold(val fraction: Float) : ThresholdConfig {
    /**
     * Example: from 0 to 100 with fraction 0.5 gives 50.
     */
    override fun DensityConverter.interpolate(fromValue: Float, toValue: Float): Float {
        return Interpolation.lerp(fromValue, toValue, fraction)
    }

    /**
     * Equal when the fractions match; hashCode uses the same field.
     */
    override fun equals(other: Any?): Boolean =
        this === other || fraction == (other as? FractionalThreshold)?.fraction

    override fun hashCode(): Int = fraction.hashCode()

    override fun toString(): String {
        return "FractionalThreshold(fraction=$fraction)"
    }
}
