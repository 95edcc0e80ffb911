package unnamed

import com.dranero.android.crs.model.history.TicketHistoryModel

/**
 * The "content" key carries the ticket list, and pagination is required.
 */
data class TicketHistoryBFF(
    @s3b("content")
    val ticketHistoryModel: List<TicketHistoryModel>,
    @s3b("pagination")
    val pagination: Pagination
)
