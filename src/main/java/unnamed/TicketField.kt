package unnamed

/**
 * A field of a ticket by its name, with its value (text or flag).
 */
class TicketField(val name: String, val value: Any)
