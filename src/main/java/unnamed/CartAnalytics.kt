/*
 * Declares the cart and payment selection tracking calls, each taking the ids and values that its
 * event reports; implementations decide how the events are sent.
 */
package unnamed

/**
 * The payment selection's tracking (implemented by TrackerUseCaseImpl over Segment).
 */
interface CartAnalytics {

    /**
     * The old quantity may be null while the new one is always given, along with the monetary
     * value and the edit method.
     */
    fun trackQuantityInteraction(
        oldQuantity: Long?,
        newQuantity: Long,
        monetaryValue: Double,
        editMethod: String,
        cartId: String,
        vendorId: String
    )

    fun trackPaymentSelectionViewed(cartId: String, isPayWithPointsAvailable: Boolean?, pointsBalance: String?)

    fun trackPaymentMethodSelected(
        accountId: String,
        cartId: String,
        vendorId: String,
        paymentMethod: String
    )

    /**
     * Returns Unit? rather than Unit, as the webview cancel call does, so implementations may
     * return null.
     */
    fun trackLinkClicked(
        linkLabel: String,
        linkName: String,
        screenName: String,
        url: String
    ): Unit?

    fun trackBackClicked()

    fun trackPaymentSelectionStarted(cartId: String)

    fun trackPaymentGatewayWebviewCanceled(
        buttonName: String,
        buttonLabel: String,
        referrer: String,
        screenName: String
    ): Unit?

    /**
     * The toggle's new value is sent with the points balance, vendor and cart.
     */
    fun toggleInteraction(
        isChecked: Boolean,
        pointsBalance: String?,
        vendorId: String,
        cartId: String
    )
}
