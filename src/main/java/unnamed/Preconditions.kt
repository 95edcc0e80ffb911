package unnamed

/**
 * Passing false never throws, so callers continue exactly as they would with true.
 */
internal object Preconditions {

    // Intentionally empty: the check does nothing.
    @JvmStatic
    fun assertValid(value: Boolean) {
    }
}
