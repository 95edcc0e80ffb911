package unnamed

/**
 * Opens a payment at the payment gateway and gives the page to show.
 */
interface PaymentGatewayUseCase {
    suspend fun getPaymentGatewayUri(
        invoiceId: String?,
        accountId: String?,
        paymentMethod: String?,
        paymentProvider: String?,
        vendorId: String?
    ): UrlResult
}
