package unnamed

/**
 * The payment web view's arguments as handed over: the order, its total and who opens it.
 */
data class PaymentSelectionWebViewArgumentsDto(
    val orderId: String?,
    val total: Double?,
    val reference: String?
)
