package unnamed

/**
 * The product exchange's submission, over its data source; the exchange's review, which sends it,
 * is not in the build yet, so nothing asks it anything.
 */
class TicketSubmissionRepository(private val dataSource: TicketNetworkDataSource)
