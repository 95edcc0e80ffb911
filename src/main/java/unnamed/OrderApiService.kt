package unnamed

import com.dranero.android.crs.domain.usecase.productexchange.ProductExchangeSubmitModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The order service of a product exchange: the invoice lines of an account's order, and the exchange's submission.
 */
interface OrderApiService {
    @GET("api/v1/ticket-form/v1/orders/invoices")
    suspend fun fetchOrder(
        @Query("accountId") accountId: String,
        @Query("orderId") orderId: String
    ): Response<ProductExchangeData>

    @POST("api/v1/ticket-form/v1/orders/exchanges")
    suspend fun submitExchange(@Body submitModel: ProductExchangeSubmitModel): Response<ResponseBody>
}
