package unnamed

/**
 * The support feature's analytics, as the host app hands them over when it sets the feature up
 * (CustomerSupportConfigBuilder): the new-request events, the support section's events and a
 * ticket's details events. Until one is handed over, its events are dropped.
 */
object AnalyticsHolder {

    private var ticketEvents: CustomerSupportSegmentEvents? = null
    private var sectionEvents: C2CustomerSupportSectionEvents? = null
    private var detailsEvents: C2CustomerSupportDetailsEvents? = null

    fun setTicketEvents(events: CustomerSupportSegmentEvents?) {
        ticketEvents = events
    }

    fun setSectionEvents(events: C2CustomerSupportSectionEvents?) {
        sectionEvents = events
    }

    fun setDetailsEvents(events: C2CustomerSupportDetailsEvents?) {
        detailsEvents = events
    }

    fun tracker(): CustomerSupportSegmentEvents? = ticketEvents

    fun supportTracker(): C2CustomerSupportSectionEvents? = sectionEvents

    fun get(): C2CustomerSupportDetailsEvents? = detailsEvents
}
