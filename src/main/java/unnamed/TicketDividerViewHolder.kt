package unnamed

/**
 * The line between a ticket's information and its comments.
 */
class TicketDividerViewHolder(binding: ItemTicketDividerBinding) : TicketDetailsViewHolder(binding.root) {

    override fun bindContent(ticketDetailsView: TicketDetailsItem) = Unit
}
