package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The order service of a product exchange: the invoice lines of an account's order.
 */
interface OrderApiService {
    @GET("api/v1/ticket-form/v1/orders/invoices")
    suspend fun fetchOrder(
        @Query("accountId") accountId: String,
        @Query("orderId") orderId: String
    ): Response<ProductExchangeData>
}
