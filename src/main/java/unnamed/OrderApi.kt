package unnamed

import com.dranero.android.crs.model.dynamicforms.OrderListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The orders of an account that a new support request can be about, from the ticket-form service.
 */
interface OrderApi {
    @GET("api/v1/ticket-form/v1/orders")
    suspend fun getOrders(@Query("accountId") accountId: String): Response<OrderListDTO>
}
