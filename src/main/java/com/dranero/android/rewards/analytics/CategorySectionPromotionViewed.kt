/*
 * Function object that, when invoked with an AnalyticsTracker8, builds a promotion-viewed event
 * and sends it. The event carries the given category title and subtitle, plus the point balance
 * and vendor id read from a TrackingEventImpl.
 */
package com.dranero.android.rewards.analytics

import unnamed.AnalyticsTracker8

private class CategorySectionPromotionViewed(
    private val impl: TrackingEventImpl,
    private val subtitle: String?,
    private val title: String?
) : (AnalyticsTracker8) -> Unit {
    override fun invoke(track: AnalyticsTracker8) {
        track.trackPromotionViewed(
            impl.providerBuilder.newPromotionViewed()
                .categorySubtitle(subtitle)
                .categoryTitle(title)
                .pointBalance(impl.pointBalance.toLong())
                .vendorId(impl.vendorId)
                .build()
        )
    }
}
