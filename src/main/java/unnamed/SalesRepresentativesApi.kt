package unnamed

import retrofit2.Response
import retrofit2.http.GET

/**
 * The sales representatives of the current account.
 */
interface SalesRepresentativesApi {
    @GET("api/v1/ticket-form/v1/sales-representatives")
    suspend fun getSalesRepresentatives(): Response<SalesData>
}
