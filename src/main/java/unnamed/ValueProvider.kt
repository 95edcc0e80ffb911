/*
 * A single-method source of an optional ProvidedValue; NullProvider always returns null.
 */
package unnamed

fun interface ValueProvider {
    fun provide(): ProvidedValue?

    object NullProvider : ValueProvider {
        override fun provide(): ProvidedValue? = null
    }
}
