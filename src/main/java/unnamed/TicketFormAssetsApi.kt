package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

interface TicketFormAssetsApi {

    /**
     * The relative path resolves against the Retrofit base URL, and accountId is sent as
     * account_id; one zero-based page of pageSize assets.
     */
    @GET("api/v1/ticket-form/v2/assets")
    suspend fun getAssets(
        @Query("account_id") accountId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): AssetsResponse
}
