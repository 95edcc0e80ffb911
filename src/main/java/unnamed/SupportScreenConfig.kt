package unnamed

/**
 * How the support section was opened and which new-request flow it takes: the entry point and the
 * request type come from the order configuration the section was opened with (CheckoutCache), the
 * flows from the support flags of the remote config (FeatureToggles).
 */
object SupportScreenConfig {

    private const val PRODUCT_EXCHANGE = "PRODUCT_EXCHANGE"

    fun entryPoint(): String = CheckoutCache.orderConfig.entryPoint

    /**
     * The section was opened for a request of a given type (about an order or an asset), which the
     * content-type form service serves.
     */
    fun hasActiveSession(): Boolean = CheckoutCache.orderConfig.requestType.isNotEmpty()

    fun isProductExchangeFlow(): Boolean = CheckoutCache.orderConfig.requestType == PRODUCT_EXCHANGE

    /**
     * A new request takes the entity flow's forms.
     */
    fun isSupportEnabled(): Boolean = FeatureToggles.isEntityFormsEnabled()

    /**
     * The form shows the asset and order entity buttons.
     */
    fun isReady(): Boolean = FeatureToggles.isEntityButtonsEnabled()
}
