package unnamed

/**
 * The new-request events the host app handed over (AnalyticsHolder); none, and the events are
 * dropped.
 */
object AnalyticsRegistry {
    fun getAnalyticsProvider(): CustomerSupportSegmentEvents? = AnalyticsHolder.tracker()
}
