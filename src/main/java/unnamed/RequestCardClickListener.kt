package unnamed

import com.dranero.android.crs.model.dynamicforms.TicketRequestCardStatus
import com.dranero.android.crs.model.history.TicketHistoryModel

/**
 * A tap on a request's card of the hub's carousel: on its action (actionable) or on the card.
 */
interface RequestCardClickListener {
    fun requestOnClick(status: TicketRequestCardStatus, isActionable: Boolean, ticketHistoryModel: TicketHistoryModel)
}
