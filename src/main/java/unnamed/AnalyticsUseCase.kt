/*
 * Builds the shared properties once per call and routes each SupportEvent to its sender.
 */
package unnamed

/**
 * Hands the support home's events to the section's events the host set (AnalyticsHolder); without
 * them an event is dropped.
 */
class AnalyticsUseCase {

    fun track(event: SupportEvent) {
        // Returns before any work when the host set no section events, which drops hub-viewed
        // events too, even though those go to SupportAnalytics.
        val events = AnalyticsHolder.supportTracker() ?: return
        // Base properties shared by the two events that send a map: the current country and the
        // POC id.
        val data = HashMap<String, Any?>().apply {
            put("app_instance", currentCountry())
            put("poc_id", PocIdProvider.get())
        }
        when (event) {
            is SupportEvent.SupportHubViewedEvent -> SupportAnalytics.trackSupportHubViewed(event.hasNewMessage)
            is SupportEvent.SupportFeatureSelectedEvent -> events.sendSupportFeatureSelected(data.apply {
                // A null hasNewMessage is sent as false.
                put("has_new_message", event.hasNewMessage ?: false)
                put("support_feature", event.supportFeature)
                put("screen_name", event.screenName)
            })
            is SupportEvent.SupportRequestLinkClickedEvent -> events.sendSupportRequestLinkClicked(data.apply {
                put("link_label", event.linkLabel)
                put("link_url", event.articlesUrl)
            })
        }
    }
}
