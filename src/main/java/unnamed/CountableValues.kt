package unnamed

/**
 * Exposes a sequence of values together with their count.
 */
interface CountableValues<T> {
    val values: Sequence<T>
    /**
     * The default walks the whole sequence on every read; a once-only sequence cannot be reread.
     */
    val count: Int
        get() = values.count()
}
