/*
 * Supplies a vectorized float decay spec built from the stored FloatDecaySpec, for any value type.
 */
package unnamed

public class FloatDecaySpecProvider<T>(
    private val floatDecaySpec: FloatDecaySpec
) : AnimationSpecProvider<T> {
    override fun <V : AnimationValueVector> createAnimationSpec(
        typeConverter: ValueConverter<T, V>
    ): VectorizedSpec<V> {
        // typeConverter is not used; each call returns a new wrapper.
        return VectorizedFloatDecayAnimationSpec(floatDecaySpec)
    }
}
