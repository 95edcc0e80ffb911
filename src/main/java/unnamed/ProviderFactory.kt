/*
 * Returns a new MemoryCache2 as a CaseConverter on each call.
 */
package unnamed

object ProviderFactory {
    fun create(): CaseConverter {
        return MemoryCache2()
    }
}
