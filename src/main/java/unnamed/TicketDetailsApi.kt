/*
 * A Retrofit endpoint whose response body is parsed straight into TicketDetails.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * One support ticket's details.
 */
interface TicketDetailsApi {
    @GET("api/v1/ticket-form/v1/tickets/{ticketId}")
    suspend fun getTicketDetails(@Path("ticketId") ticketId: String): TicketDetails
}
