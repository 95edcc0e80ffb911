package unnamed

/**
 * The product exchange's order service (OrderApiService), for the exchange's submission; the
 * exchange's review, which sends it, is not in the build yet, so nothing asks it anything.
 */
class TicketNetworkDataSource(val apiService: OrderApiService)
