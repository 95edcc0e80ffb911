package unnamed

/**
 * The support section's events (the hub, its contact channels, help articles, the request history),
 * each with its properties by name, as SupportAnalytics sends them.
 */
interface C2CustomerSupportSectionEvents {
    fun sendContactChannelSelected(data: HashMap<String, Any?>)
    fun sendContactChannelsViewed(data: HashMap<String, Any?>)
    fun sendHelpArticlesViewed(data: HashMap<String, Any?>)
    fun sendSupportHubViewed(data: HashMap<String, Any?>)
    fun sendTicketHistoryViewed(data: HashMap<String, Any?>)
    fun sendSupportFeatureSelected(data: HashMap<String, Any?>)
    fun sendSupportRequestLinkClicked(data: HashMap<String, Any?>)
}
