package unnamed

import com.dranero.android.crs.model.dynamicforms.TicketRequestCardStatus
import com.dranero.android.crs.model.history.TicketHistoryModel

/**
 * A request's card in the hub's carousel: its texts and state; the ticket it shows, when it shows one.
 */
data class ListItem(
    val title: String,
    val requestType: String,
    val store: String,
    val userName: String,
    val status: String,
    val resolutionExpectedText: String?,
    val completedText: String?,
    val cardStatus: TicketRequestCardStatus,
    val requesterHasNeighborhood: Boolean,
    val ticketHistoryModel: TicketHistoryModel? = null
)
