/*
 * Immutable settings bundle of two texts, a tracker, a section string and a carouselSize
 * defaulting to 4.
 */
package unnamed

import com.dranero.android.rewards.analytics.AnalyticsTracker

data class ChallengeSectionComponentConfig(
    val title: UiText,
    val lastCardSubtitle: UiText,
    val trackingEvent: AnalyticsTracker,
    val challengeSection: String,
    val carouselSize: Int = 4
)
