package unnamed

interface AnalyticsTracker4 {
    fun trackScreen(screenName: String)

    fun trackParListAdded(parListAddedParams: ParListAddedParams)
    fun trackProductAdded(productAddedParams: ProductAddedParams2)
    fun trackAddAllProducts(addAllProductsParams: AddAllProductsParams2)
    fun trackToggleInteraction(toggleInteractionParams: ToggleInteractionParams)
    fun trackQuantityInteraction(quantityInteractionParams: QuantityInteractionParams2)

    /**
     * Tracks the given par list against the named screen; each other method reports one typed
     * event.
     */
    fun trackParList(screenName: String, parList: List<ParItem>)
}
