/*
 * Invoking this object reports a HomepageRegisterToBuyStarted event, sent through
 * trackHomepageRegisterToBuyStarted.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.HomepageRegisterToBuyStarted
import unnamed.TrackEventBuilder
import unnamed.RegisterButtonTappedEventProps

/**
 * As a (TrackEventBuilder) -> Unit it can be passed anywhere a tracking lambda is expected.
 */
internal class TrackRegisterButtonTapped(
    private val props: RegisterButtonTappedEventProps,
    private val storeId: String,
    private val vendorId: String
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
        // screenName and referrer come from props, while storeId and vendorId come from the
        // constructor.
        val eventProps = HomepageRegisterToBuyStarted.Builder()
            .screenName(props.screenName)
            .referrer(props.referrer)
            .storeId(storeId)
            .vendorId(vendorId)
            .build()
        tracker.trackHomepageRegisterToBuyStarted(eventProps)
    }
}
