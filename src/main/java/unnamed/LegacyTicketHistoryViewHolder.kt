/*
 * Binds one ticket-history row in a RecyclerView. bind fills in the ticket number, subject and
 * description, sets the status background and date, and wires up the row click and the
 * rate-service link. The rate link can appear only when the injected check passes for the ticket's
 * rating status. Because it yields to the new-message indicator, the link must be decided after
 * that indicator's visibility is set. Rows are recycled, so every branch resets both visibility
 * and listeners.
 */
package unnamed

import android.os.Handler
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.common.util.formatDateTime
import com.dranero.android.crs.common.util.isClosedOrSolved
import com.dranero.android.crs.model.history.TicketHistoryModel

class LegacyTicketHistoryViewHolder(
    private val viewBinding: TicketHistoryBinding,
    private val isAndroidRateMyServiceEnabled: (ratingStatus: String) -> Boolean
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        model: TicketHistoryModel,
        onItemClick: (TicketHistoryModel) -> Unit,
        rateThisService: (RateServiceRequest) -> Unit
    ) {
        viewBinding.apply {
            // onItemClick runs at once, so the indicator stays visible for about a second after
            // the click.
            container.setOnClickListener {
                // Hide the new message indicator one second after the click
                Handler().postDelayed({
                    viewBinding.historyNewMessageContainer.visibility = View.GONE
                }, 1000)
                onItemClick(model)
            }

            tvTicketNumber.text =
                root.resources.getString(R.string.case_history_ticket_title, model.id)

            tvTicketSubject.text = model.subject

            tvTicketDescription.text = model.description

            historyNewMessageContainer.visibility = getNewMessageVisibility(model.hasNewComment)

            bindStatus(model, viewBinding)

            if (isAndroidRateMyServiceEnabled(model.ratingStatus)) {
                // This reads the indicator visibility set a few lines above. If the indicator is
                // showing, the link stays hidden, so the two never appear together.
                rmsLink.visibility =
                    if (historyNewMessageContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                rmsLink.setOnClickListener {
                    rateThisService(
                        RateServiceRequest(
                            model.id,
                            model.subject
                        )
                    )
                }
            } else {
                rmsLink.visibility = View.GONE
                // Clearing the listener stops a recycled holder from keeping a previous ticket's
                // rate handler.
                rmsLink.setOnClickListener(null)
            }
        }
    }

    private fun bindStatus(
        item: TicketHistoryModel,
        ticketHistoryBinding: TicketHistoryBinding
    ) {
        // Closed or solved tickets get the closed background and their update date. Every other
        // status gets the open background and the creation date.
        if (isClosedOrSolved(item.status)) {
            with(ticketHistoryBinding) {
                container.background =
                    AppCompatResources.getDrawable(root.context, R.drawable.bg_ticket_closed)
                tvTicketAge.text = root.resources.getString(
                    R.string.case_info_label,
                    root.resources.getString(R.string.case_status_closed),
                    formatDateTime(item.updateDate)
                )
            }
        } else {
            with(ticketHistoryBinding) {
                container.background =
                    AppCompatResources.getDrawable(root.context, R.drawable.bg_ticket_open)
                tvTicketAge.text = root.resources.getString(
                    R.string.case_info_label,
                    root.resources.getString(R.string.case_status_open),
                    formatDateTime(item.createDate)
                )
            }
        }
    }

    private fun getNewMessageVisibility(hasNewComment: Boolean): Int {
        // The indicator shows only when the ticket has a new comment and the ApiUrlProvider flag
        // is on. If either is false, the result is GONE.
        return if (hasNewComment && ApiUrlProvider.isFlagEnabledW()) View.VISIBLE else View.GONE
    }
}
