package unnamed

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The ticket service: one ticket of a country's zone, with the fields named by include.
 */
interface TicketApi {
    @GET("tickets/{ticketId}")
    fun fetchTicket(
        @Path("ticketId") ticketId: String,
        @Header("country") zone: String,
        @Query("include") include: Array<String>
    ): Single<Ticket>
}
