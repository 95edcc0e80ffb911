/*
 * Copies the fields of one BreadcrumbProps into a breadcrumb-interaction event and sends it
 * through the TrackEventBuilder passed to invoke; each call sends one event, reading the props at
 * that moment.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.BreadcrumbInteraction
import unnamed.TrackEventBuilder
import unnamed.BreadcrumbProps

internal class BreadcrumbsInteractionTrack(
    private val props: BreadcrumbProps
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackBreadcrumbInteraction(BreadcrumbInteraction.Builder().apply {
            breadcrumbName(props.breadcrumbName)
            category(props.category)
            referrer(props.referrer)
            storeId(props.storeId)
            vendorId(props.vendorId)
            screenName(props.screenName)
        }.build())
    }
}
