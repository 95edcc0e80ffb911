/*
 * Invoking this object reports a HomepageRegisterToBuyViewed event, sent through
 * trackHomepageRegisterToBuyViewed.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.HomepageRegisterToBuyViewed
import unnamed.TrackEventBuilder
import unnamed.RegisterButtonViewedEventProps

/**
 * The constructor takes vendorId before storeId, the reverse of TrackRegisterButtonTapped, so
 * callers passing both positionally must keep this order.
 */
internal class TrackRegisterButtonViewed(
    private val props: RegisterButtonViewedEventProps,
    private val vendorId: String,
    private val storeId: String,
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
        // Only screenName and referrer are read from props.
        val eventProps = HomepageRegisterToBuyViewed.Builder()
            .screenName(props.screenName)
            .referrer(props.referrer)
            .vendorId(vendorId)
            .storeId(storeId)
            .build()
        tracker.trackHomepageRegisterToBuyViewed(eventProps)
    }
}
