/*
 * Function object that, when given an AnalyticsTracker8, sends one redemption card click event.
 * The click details come from its constructor. The app instance (the locale's country), the vendor
 * id and the tier type come from the TrackingEventImpl it holds; it also reads that object's
 * internal locale and providerBuilder.
 */
package com.dranero.android.rewards.analytics

import unnamed.AnalyticsTracker8

private class RedemptionCardClick(
    private val impl: TrackingEventImpl,
    private val buttonLabel: String?,
    private val buttonName: String?,
    private val cardsQty: Int,
    private val position: Int,
    private val screenName: String?,
    private val comboType: String?
) : (AnalyticsTracker8) -> Unit {
    override fun invoke(track: AnalyticsTracker8) {
        // The Int count and position are widened to Long for the builder, and comboType is sent as
        // promotionType.
        track.trackRedemptionCardClicked(
            impl.providerBuilder.newRedemptionCardClicked()
                .appInstance(impl.locale.country)
                .buttonLabel(buttonLabel)
                .buttonName(buttonName)
                .cardsQuantity(cardsQty.toLong())
                .position(position.toLong())
                .screenName(screenName)
                .promotionType(comboType)
                .vendorId(impl.vendorId)
                .tierType(impl.tierType)
                .build()
        )
    }
}
