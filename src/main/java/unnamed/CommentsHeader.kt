package unnamed

/**
 * The row of a ticket's details above its comments.
 */
class CommentsHeader : TicketDetailsItem
