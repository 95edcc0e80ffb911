/*
 * Listener whose handleEvent receives a DensityLayoutProvider.
 */
package unnamed

internal interface SearchResultListener : xd3 {
    fun handleEvent(layoutProvider: DensityLayoutProvider)
}
