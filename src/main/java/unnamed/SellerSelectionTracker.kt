package unnamed

/** The seller selection's Segment events: the sellers shown and the one chosen. */
interface SellerSelectionTracker {
    fun trackSellerSelected(sellerId: String, sellerName: String, sellerType: String?, vendorId: String)
    fun trackSellerImpressions(sellers: List<SellerTermsState>)
}
