/*
 * Turns CardViewedProps into a card-viewed event sent through the tracker given to invoke, adding
 * fixed values for the fields the props do not carry.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.CardViewed
import unnamed.TrackEventBuilder
import unnamed.CardViewedProps

internal class CardViewedTrack(
    private val props: CardViewedProps
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackCardViewed(CardViewed.Builder().apply {
            fifoRangeColor(props.fifoRangeColor)
            recommendationType(null)
            name(props.name)
            price(props.price)
            itemId(props.itemId)
            // A missing daysLeft is sent as 0, so no value and zero days look the same: null
            // becomes 0L, while 5 becomes 5L.
            daysLeft(props.daysLeft?.toLong() ?: 0L)
            imageUrl(props.imageUrl)
            vendorItemId(props.vendorItemId)
            vendorId(props.vendorId)
            valueStream("PRODUCT_PAGES")
            brand(props.brand)
            cartId("")
            storeId("")
        }.build())
    }

}
