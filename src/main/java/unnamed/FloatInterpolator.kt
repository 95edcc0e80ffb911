package unnamed

/**
 * Defines how to interpolate between two floats.
 */
interface FloatInterpolator {
    /**
     * Interpolates between the current float value and the new one.
     *
     * @param fromValue The current value
     * @param toValue The target value
     */
    fun DensityConverter.interpolate(fromValue: Float, toValue: Float): Float
}
