/*
 * Retrofit API that fetches vendors for an account and store through a suspending GET request.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

interface MultiContractApi {

    @GET("api/v1/ticket-form/v1/vendors")
    suspend fun getVendors(
        @Query("accountId") accountId: String,
        @Query("storeId") storeId: String
    ): VendorsResponse
}
