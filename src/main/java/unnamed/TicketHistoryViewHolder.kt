/*
 * Binds one ticket history row: card click, ticket number, optional vendor name, subject, status
 * visuals and an action link whose role depends on the status. bindStatus maps the raw status
 * string through StatusEnumMapper to a StatusEnum, whose historyResources supply the label text,
 * color, icon and action-required tag. Resolved tickets get a rate-service link, shown only when
 * the injected predicate accepts the rating status. Error tickets get a contact-us link, shown
 * only when a listener was given. Every other status hides the link and clears its listener.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.common.util.bindAsyncStatus
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.type.StatusEnum

class TicketHistoryViewHolder(
    private val viewBinding: ItemTicketHistoryBinding,
    private val isAndroidRateMyServiceEnabled: (String) -> Boolean,
    private val onContactUsClick: View.OnClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The click lambdas are captured on each bind, so a recycled holder calls back with the item
     * it currently shows.
     */
    fun bind(
        item: TicketHistoryModel,
        onItemClick: (TicketHistoryModel) -> Unit,
        rateThisService: (RateServiceRequest) -> Unit
    ) {
        viewBinding.historyCardContainer.setOnClickListener {
            onItemClick(item)
        }
        // Formats the ticket id into the ticketNumber string resource.
        viewBinding.historyCardTicketNumber.text =
            viewBinding.root.resources.getString(
                R.string.ticketNumber,
                item.id
            )
        bindVendorName(item.vendorName)
        viewBinding.historyCardSubject.text = item.subject
        bindContent(item, viewBinding)
        // Compares the raw asyncStatus string with each StatusEnum's status value; the else branch
        // also removes the listener, so a recycled row keeps no earlier click action.
        when (item.asyncStatus) {
            StatusEnum.RESOLVED.status -> {
                // INVISIBLE hides the link but keeps its space in the layout, so the row does not
                // shift when rating is unavailable.
                viewBinding.dynamicLink.visibility = if (isAndroidRateMyServiceEnabled(item.ratingStatus)) View.VISIBLE else View.INVISIBLE
                viewBinding.dynamicLink.setOnClickListener {
                    rateThisService(RateServiceRequest(item.id, item.subject))
                }
            }

            StatusEnum.ERROR.status -> {
                // When no contact-us listener was supplied, the link is hidden and
                // setOnClickListener receives null.
                viewBinding.dynamicLink.visibility = if (onContactUsClick != null) View.VISIBLE else View.INVISIBLE
                viewBinding.dynamicLink.text = viewBinding.root.context.getText(R.string.contactUs)
                viewBinding.dynamicLink.setOnClickListener(onContactUsClick)
            }

            else -> {
                viewBinding.dynamicLink.visibility = View.INVISIBLE
                viewBinding.dynamicLink.setOnClickListener(null)
            }
        }
    }

    private fun bindContent(item: TicketHistoryModel, binding: ItemTicketHistoryBinding) {
        bindStatus(binding, item)
    }

    private fun bindVendorName(vendorName: String) {
        // The view changes only when the flag is on and the name is non-empty; otherwise its
        // visibility and text are left as they were.
        if (ApiUrlProvider.isVendorNameEnabled() && vendorName.isNotEmpty()) {
            viewBinding.historyCardVendorName.visibility = View.VISIBLE
            viewBinding.historyCardVendorName.text = vendorName
        }
    }

    private fun bindStatus(binding: ItemTicketHistoryBinding, item: TicketHistoryModel) {
        // The mapped enum's historyResources drive the note, label, background and icon bound
        // below.
        val statusHistory = StatusEnumMapper.fromStatus(item.asyncStatus)
        bindActionRequiredNote(binding, statusHistory)
        bindStatusLabel(binding, statusHistory)
        bindStatusBackground(binding, statusHistory)
        bindStatusIcon(binding, statusHistory)
        bindSla(binding, item)
    }

    private fun bindActionRequiredNote(
        binding: ItemTicketHistoryBinding,
        statusHistory: StatusEnum
    ) {
        binding.historyCardActionRequired.apply {
            text = context.getString(R.string.actionRequired)
            // The note shows only when the resource tag equals "action_required"; GONE also
            // removes its space.
            visibility = if (statusHistory.historyResources.tag == "action_required") {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun bindStatusLabel(binding: ItemTicketHistoryBinding, statusHistory: StatusEnum) {
        binding.historyCardStatus.apply {
            // status and color are resource ids, resolved against the view's own context.
            text = context.getString(statusHistory.historyResources.status)
            setTextColor(ContextCompat.getColor(context, statusHistory.historyResources.color))
        }
    }

    private fun bindStatusIcon(binding: ItemTicketHistoryBinding, statusHistory: StatusEnum) {
        binding.historyCardStatusIcon.apply {
            setImageDrawable(
                ResourcesCompat.getDrawable(context.resources, statusHistory.historyResources.icon, null)
            )
        }
    }

    private fun bindStatusBackground(binding: ItemTicketHistoryBinding, statusHistory: StatusEnum) {
        binding.historyCardStatusIndicator.apply {
            // Uses the same color resource as the status label, so the indicator and the text
            // match.
            setBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    statusHistory.historyResources.color,
                    null
                )
            )
        }
    }

    private fun bindSla(binding: ItemTicketHistoryBinding, item: TicketHistoryModel) {
        // The requester SLA view is bound only when this flag is on; otherwise it is left
        // unchanged.
        if (ApiUrlProvider.isRequesterSlaEnabled()) {
            bindAsyncStatus(binding.historyCardRequesterSla, item)
        }
    }
}
