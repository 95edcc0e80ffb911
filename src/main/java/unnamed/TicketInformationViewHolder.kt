package unnamed

import com.dranero.android.crs.R

/**
 * A line of a ticket's information: the description, or a field of the request with its value.
 */
class TicketInformationViewHolder(
    private val binding: ItemTicketInformationBinding
) : TicketDetailsViewHolder(binding.root) {

    override fun bindContent(ticketDetailsView: TicketDetailsItem) {
        val item = ticketDetailsView as DescriptionItem
        binding.titleText.text =
            if (item.isDescription) binding.root.resources.getString(R.string.ticket_description_label) else item.title
        binding.valueText.text = item.value
    }
}
