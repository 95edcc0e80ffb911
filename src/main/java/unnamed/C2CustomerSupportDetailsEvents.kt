package unnamed

/**
 * A ticket's details events: the details shown, a reply to the ticket (tried, sent, failed) and a
 * comment's link opened, each with its properties by name.
 */
interface C2CustomerSupportDetailsEvents {
    fun trackTicketDetails(data: HashMap<String, Any>)
    fun trackTicketStatusReply(data: HashMap<String, Any>)
    fun trackMessageSent(data: HashMap<String, Any>)
    fun trackMessageFailed(data: HashMap<String, Any>)
    fun trackEvent(data: Map<String, Any?>)
}
