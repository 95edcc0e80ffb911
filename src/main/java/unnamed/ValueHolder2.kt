package unnamed

/** Interface identifying an instance which holds a value returned by [getValue]. */
interface ValueHolder2<out T> {
    /**
     * Declared covariant, so a holder of a subtype can stand in.
     */
    fun getValue(): T
}
