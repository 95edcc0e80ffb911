package unnamed

import io.reactivex.Single

/**
 * Where a ticket to be rated is read from.
 */
interface TicketRemoteDataSource {
    fun fetchTicket(ticketId: String, zone: String, include: Array<String>): Single<Ticket>
}
