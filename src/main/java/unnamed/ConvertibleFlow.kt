/*
 * Animation spec that builds a duration-based spec for any vector converter.
 */
package unnamed

interface ConvertibleFlow<T> : AnimationSpec<T> {
    fun <V : AnimationVector> convert(converter: TwoWayConverter<T, V>): DurationBasedAnimationSpec<V>
}
