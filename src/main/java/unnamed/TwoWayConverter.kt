package unnamed

/**
 * Converts a type T to and from an [AnimationVector].
 */
interface TwoWayConverter<T, V : AnimationVector> {
    /**
     * convertFromVector must undo this so values survive the round trip.
     */
    val convertToVector: (T) -> V

    val convertFromVector: (V) -> T
}
