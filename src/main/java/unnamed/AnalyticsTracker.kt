package unnamed

/**
 * The checkout's tracking contract (implemented by CheckoutAnalyticsTracker over the checkout's
 * Segment events); the steps of the checkout report through it.
 */
interface AnalyticsTracker {

    fun trackError(cartId: String, vendorId: String)

    fun trackAction(cartId: String, vendorId: String)

    fun trackFieldChange(cartId: String, vendorId: String, currentDate: String)

    fun trackFieldFocus(cartId: String, vendorId: String)

    fun trackPaymentFailure(errorSource: String, cartId: String, errorCode: String, errorMessage: String)
}
