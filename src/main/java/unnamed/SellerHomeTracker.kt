/*
 * Tracking calls for the seller credit home: a seller tapped at its list position, a vendor, and
 * two credit taps.
 */
package unnamed

/** The seller credit home's Segment events. */
interface SellerHomeTracker {
    fun trackSellerClick(sellerId: String, sellerName: String, sellerType: String?, vendorId: String, position: Int)
    fun trackVendor(vendorId: String)
    fun trackCreditDetailsClick(sellerId: String)
    fun trackCreditInfoClick(sellerId: String)
}
