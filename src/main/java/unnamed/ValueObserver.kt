package unnamed

/**
 * An observer that is notified whenever an observed value changes.
 */
fun interface ValueObserver<in T> {

    /**
     * Called on the value changed event.
     *
     * @param value The new value.
     */
    fun onChanged(value: T)
}
