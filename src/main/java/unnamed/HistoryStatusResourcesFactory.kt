package unnamed

/**
 * How the ticket history shows each status: its kind (a pending ticket waits for the customer's
 * answer, so its card notes that an action is required), its label, icon and colour.
 */
object HistoryStatusResourcesFactory {

    fun open() = HistoryStatusResources("open", R.string.history_status_open, R.drawable.ic_history_status_open, R.color.history_status_open)

    fun closed() = HistoryStatusResources("closed", R.string.history_status_closed, R.drawable.ic_history_status_closed, R.color.history_status_closed)

    fun processing() = HistoryStatusResources("processing", R.string.history_status_processing, R.drawable.ic_history_status_processing, R.color.history_status_processing)

    fun newMessage() = HistoryStatusResources("new_message", R.string.history_status_new_message, R.drawable.ic_history_status_new_message, R.color.history_status_new_message)

    fun pending() = HistoryStatusResources("action_required", R.string.history_status_pending, R.drawable.ic_history_status_pending, R.color.history_status_pending)

    fun error() = HistoryStatusResources("error", R.string.history_status_error, R.drawable.ic_history_status_error, R.color.history_status_error)
}
