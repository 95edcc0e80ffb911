/*
 * Builds attribute maps for ticket analytics. generateEvent assembles fourteen attributes from
 * fixed values, the caller's ticket id, comment and status, category and vendor values looked up
 * in the agent segment list, the current country, a POC id and a timestamp. The public creators
 * turn that list into a HashMap through fromListToMap. The failed variant first appends one
 * attribute. createPocEventMap skips generateEvent and appends the agent POC attributes to its own
 * three.
 */
package unnamed

import com.dranero.android.crs.common.util.currentTimestamp

/**
 * Generates the relevant Segment events for Ticket analytics
 */
internal object TicketAnalyticsEvents {

    /**
     * Returns a mutable list so callers such as the failed-ticket variant can append before
     * conversion.
     */
    private fun generateEvent(idTicket: String, message: String, ticketStatus: String, segmentList: List<SegmentAttribute>): MutableList<SegmentAttribute> {
        return mutableListOf(
            SegmentAttribute("app_instance", currentCountry().orEmpty()),
            SegmentAttribute("has_attachments", false),
            SegmentAttribute("is_waiting_for_reply", false),
            SegmentAttribute("screen_name", "Ticket Details Screen"),
            SegmentAttribute("support_category_native", findSegmentValue("support_category_native", segmentList)),
            SegmentAttribute("support_category_english", findSegmentValue("support_category_english", segmentList)),
            SegmentAttribute("support_sub_category_native", findSegmentValue("support_sub_category_native", segmentList)),
            SegmentAttribute("support_sub_category_english", findSegmentValue("support_sub_category_english", segmentList)),
            SegmentAttribute("ticket_id", idTicket),
            SegmentAttribute("user_comment_free_text", message),
            SegmentAttribute(
                "vendorId", findSegmentValue("vendorId", segmentList)
            ),
            SegmentAttribute("poc_id", PocIdProvider.get()),
            SegmentAttribute("event_triggered_date", currentTimestamp()),
            SegmentAttribute("ticket_status", ticketStatus)
        )
    }

    /**
     * segmentList must contain each looked-up key, because indexing an empty filtered list throws
     * IndexOutOfBoundsException. When a key repeats, the first match wins.
     */
    private fun findSegmentValue(key: String, segmentList: List<SegmentAttribute>): Any? {
        return segmentList.filter { it.key == key }[0].value
    }

    fun createTicketEventMap(ticketNumber: String, comment: String, ticketStatus: String, agentSegments: List<SegmentAttribute>): HashMap<String, Any> {
        // This produces the same content as createTicketStatusEventMap for the same arguments.
        return generateEvent(ticketNumber, comment, ticketStatus, agentSegments).fromListToMap()
    }

    fun createFailedTicketEventMap(ticketNumber: String, comment: String, ticketStatus: String, agentSegments: List<SegmentAttribute>): HashMap<String, Any> {
        // failure_reason is added after the fourteen standard attributes, making fifteen.
        return generateEvent(ticketNumber, comment, ticketStatus, agentSegments).apply {
            add(
                SegmentAttribute("failure_reason", "")
            )
        }.fromListToMap()
    }

    fun createTicketStatusEventMap(ticketNumber: String, comment: String, ticketStatus: String, agentSegments: List<SegmentAttribute>): HashMap<String, Any> {
        return generateEvent(ticketNumber, comment, ticketStatus, agentSegments).fromListToMap()
    }

    fun createPocEventMap(agentPocs: List<SegmentAttribute>, placeId: String): HashMap<String, Any> {
        return mutableListOf(
            SegmentAttribute("poc_id", PocIdProvider.get()),
            SegmentAttribute("event_triggered_date", currentTimestamp()),
            SegmentAttribute("place_id", placeId)
        ).apply {
            // Agent POC attributes follow the three fixed ones in list order.
            this.addAll(agentPocs)
        }.fromListToMap()
    }
}
