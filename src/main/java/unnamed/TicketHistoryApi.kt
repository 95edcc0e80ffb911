package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The support tickets of an account, one zero-based page at a time.
 */
interface TicketHistoryApi {
    @GET("api/v1/ticket-form/v1/tickets")
    suspend fun getTicketHistory(
        @Query("accountId") accountId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TicketHistoryBFF
}
