/*
 * Contract for tracking par list selection, additions, product adds, and toggle or quantity
 * interactions, each call taking a screen name or a params object.
 */
package unnamed

interface RioSegmentTracker {
    fun trackParListSelected(screenName: String)

    fun trackParListAdded(parListAddedParams: ParListAddedParams)
    fun trackProductAdded(productAddedParams: ProductAddedParams)
    fun trackAddAllProducts(addAllProductsParams: ParListAddAllProductsParams)
    fun trackToggleInteraction(toggleInteractionParams: ToggleInteractionParams)
    fun trackQuantityInteraction(quantityInteractionParams: QuantityInteractionParams)

    fun trackParList(screenName: String, parList: List<ParItem>)
}
