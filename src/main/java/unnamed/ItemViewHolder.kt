package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * A request's card of the hub's carousel: its texts, its state's colours and action; a tap on the
 * action or on the card is handed to the listener with the card's ticket.
 */
class ItemViewHolder(
    private val binding: RequestCardBinding,
    private val context: Context,
    private val listener: RequestCardClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ListItem) {
        with(binding) {
            cardTitle.text = item.title
            cardRequestType.text = item.requestType
            cardStore.text = item.store
            cardUserName.text = item.userName
            cardStatus.text = item.status
            cardResolution.text = item.resolutionExpectedText
            cardResolution.isVisible = item.resolutionExpectedText != null
            cardCompleted.text = item.completedText
            cardCompleted.isVisible = item.completedText != null
            cardAction.setText(item.cardStatus.spannableButton)
            root.setBackgroundColor(ContextCompat.getColor(context, item.cardStatus.backgroundColor))
            cardIndicator.setBackgroundColor(ContextCompat.getColor(context, item.cardStatus.indicatorColor))
            cardAction.setOnClickListener(null)
            root.setOnClickListener(null)
            item.ticketHistoryModel?.let { ticket ->
                cardAction.setOnClickListener { listener.requestOnClick(item.cardStatus, true, ticket) }
                root.setOnClickListener { listener.requestOnClick(item.cardStatus, false, ticket) }
            }
        }
    }
}
