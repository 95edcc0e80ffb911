package unnamed

/**
 * A row of a ticket's details: the ticket's own information, the comments' header and each comment.
 */
interface TicketDetailsItem
