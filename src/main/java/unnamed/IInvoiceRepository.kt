package unnamed

import retrofit2.Response

/**
 * The invoice lines of an account's order, for a product exchange: the service's reply as it is, so
 * its caller reads the status and the error body.
 */
interface IInvoiceRepository {
    suspend fun loadInvoice(accountId: String, orderId: String): Response<ProductExchangeData>
}
