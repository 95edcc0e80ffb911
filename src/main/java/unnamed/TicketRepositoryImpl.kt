package unnamed

class TicketRepositoryImpl(
    private val ticketClient: TicketApi
) : TicketRemoteDataSource {
    /**
     * Forwards the arguments unchanged; the returned Call is not executed here.
     */
    override fun fetchTicket(
        ticketId: String,
        zone: String,
        include: Array<String?>
    ): Call<Ticket> =
        ticketClient.fetchTicket(ticketId, zone, include)
}
