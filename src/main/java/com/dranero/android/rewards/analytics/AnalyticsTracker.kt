package com.dranero.android.rewards.analytics

import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.rewards.data.domain.model.TrackingAttributes

/** The rewards screens' events (Segment), as the screens send them. */
interface AnalyticsTracker {

    /** A button tapped on a rewards screen. */
    fun buttonClicked(buttonLabel: String, buttonName: String, screenName: String, referrer: String? = null)

    /** A hub redeemable card shown at [currentPosition] (from 1) of [totalCombos]. */
    fun trackComboPosition(combo: Combo, currentPosition: Int, totalCombos: Int)

    /** A hub section tapped. */
    fun trackElementClicked(elementLocation: String, elementLabel: String? = null)

    /** A hub banner shown: its image, where it is and what it shows. */
    fun cardViewed2(elementLabel: String?, elementLocation: String?, elementAlt: String?)

    /** A redeemable combo put in the cart. */
    fun comboAddedToCart(trackingAttributes: TrackingAttributes, combo: Combo)
}
