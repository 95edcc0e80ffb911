package unnamed

/**
 * Checks whether a cart is eligible, based on the params provided.
 */
interface EligibilityChecker {

    /**
     * Determines if the provided cart is eligible, based on the params provided.
     *
     * @param deliveryCenterId Delivery Center Id linked to the cart being evaluated.
     * @param vendorId Vendor Id linked to the cart being evaluated.
     * @param isAbiPoc Flag passed along with the cart being evaluated.
     * @param segmentId Segment Id linked to the user logged in the app.
     * @return True if the cart is eligible, False otherwise.
     */
    fun isEligible(deliveryCenterId: String, vendorId: String, isAbiPoc: Boolean?, segmentId: String): Boolean

    /**
     * Takes no arguments and returns nothing, so any effect is on the implementation's own state.
     */
    fun clear()
}
