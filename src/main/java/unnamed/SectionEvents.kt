package unnamed

/**
 * The support section's events as the host's support adapter sends them (SectionEventsImpl). The
 * support feature hands its section events over under their own names (C2CustomerSupportSectionEvents);
 * each reaches the adapter's event of the same screen. The adapter sends no event for a help-center
 * link clicked, so that one is dropped.
 */
interface SectionEvents : C2CustomerSupportSectionEvents {
    fun myRequestsLinkViewed(properties: HashMap<String, Any?>)
    fun supportFeatureSelected(properties: HashMap<String, Any?>)
    fun helpArticlesCenterViewed(properties: HashMap<String, Any?>)
    fun supportHubViewed(properties: HashMap<String, Any?>)
    fun supportContactChannelsViewed(properties: HashMap<String, Any?>)
    fun supportContactChannelSelected(properties: HashMap<String, Any?>)

    override fun sendTicketHistoryViewed(data: HashMap<String, Any?>) = myRequestsLinkViewed(data)
    override fun sendSupportFeatureSelected(data: HashMap<String, Any?>) = supportFeatureSelected(data)
    override fun sendHelpArticlesViewed(data: HashMap<String, Any?>) = helpArticlesCenterViewed(data)
    override fun sendSupportHubViewed(data: HashMap<String, Any?>) = supportHubViewed(data)
    override fun sendContactChannelsViewed(data: HashMap<String, Any?>) = supportContactChannelsViewed(data)
    override fun sendContactChannelSelected(data: HashMap<String, Any?>) = supportContactChannelSelected(data)
    override fun sendSupportRequestLinkClicked(data: HashMap<String, Any?>) = Unit
}
