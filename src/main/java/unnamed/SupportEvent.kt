package unnamed

/**
 * Base class for SupportHub events.
 */
sealed class SupportEvent {
    /**
     * These fields sit outside the data class constructors, so equals, hashCode and copy ignore
     * them on every subclass.
     */
    var eventName: String = ""
    var eventCategory: String = ""

    /**
     * Event sent when a support feature is selected.
     */
    data class SupportFeatureSelectedEvent(
        val hasNewMessage: Boolean? = false,
        val supportFeature: String,
        val isNewExperience: Boolean,
        val screenName: String? = "SUPPORT_HUB",
    ) : SupportEvent()

    /**
     * Event sent when the Support Hub screen is viewed.
     */
    data class SupportHubViewedEvent(
        val hasNewMessage: Boolean = false,
    ) : SupportEvent()

    /**
     * Event sent when a link in the support request section is clicked.
     */
    data class SupportRequestLinkClickedEvent(
        val linkLabel: String,
        val articlesUrl: String,
    ) : SupportEvent()
}
