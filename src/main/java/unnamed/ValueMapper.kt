package unnamed

/**
 * Used to convert data types into Bindables
 */
interface ValueMapper<T> {
    /**
     * The converter determines the vector type V of the returned Bindable.
     */
    fun <V : AnimationVector> map(converter: TwoWayConverter<T, V>): Bindable<V>
}
