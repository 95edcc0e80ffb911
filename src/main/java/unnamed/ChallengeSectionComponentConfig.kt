package unnamed

import com.dranero.android.rewards.analytics.AnalyticsTracker2

/**
 * carouselSize is 4 when the caller gives no value.
 */
data class ChallengeSectionComponentConfig(
    val title: UiText,
    val lastCardSubtitle: UiText,
    val trackingEvent: AnalyticsTracker2,
    val challengeSection: String,
    val carouselSize: Int = 4
)
