package unnamed

interface CartAnalytics {
    fun trackCheckoutEvent(
        event: String,
        screenName: String?,
        cartId: String,
        vendorId: String
    )

    /**
     * oldQuantity may be null; newQuantity is always given, with its value and edit method.
     */
    fun trackQuantityChange(
        oldQuantity: Long?,
        newQuantity: Long,
        monetaryValue: Double,
        editMethod: String,
        cartId: String,
        vendorId: String
    )

    /**
     * The points balance arrives as a String, and availability may be null.
     */
    fun trackPointsBalance(
        cartId: String,
        isPayWithPointsAvailable: Boolean?,
        pointsBalance: String
    )

    fun trackCartView()

    fun trackScreen(screenName: String)

    fun trackButtonClick(
        buttonName: String,
        buttonLabel: String?,
        referrer: String?,
        screenName: String
    )

    fun trackLinkClick(
        linkLabel: String?,
        linkName: String?,
        screenName: String?,
        url: String?
    )

    /**
     * The toggle's new value is sent with its name, vendor and cart.
     */
    fun trackToggle(
        toggleValue: Boolean,
        vendorId: String,
        toggleName: String,
        cartId: String
    )
}
