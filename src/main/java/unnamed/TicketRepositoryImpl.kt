package unnamed

import io.reactivex.Single

class TicketRepositoryImpl(
    private val ticketClient: TicketApi
) : TicketRemoteDataSource {
    /**
     * Forwards the arguments unchanged; the returned Single is not subscribed here.
     */
    override fun fetchTicket(
        ticketId: String,
        zone: String,
        include: Array<String>
    ): Single<Ticket> =
        ticketClient.fetchTicket(ticketId, zone, include)
}
