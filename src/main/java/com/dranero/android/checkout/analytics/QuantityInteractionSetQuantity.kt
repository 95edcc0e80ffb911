/*
 * Records a free-form quantity edit on the Select Free Goods screen as one QuantityInteraction
 * event carrying the quantity before and after the edit.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.QuantityInteraction
import unnamed.TrackEventBuilder

internal class QuantityInteractionSetQuantity(
    private val originalQuantity: Long,
    private val quantity: Long
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
        // Cart, store, vendor and value stream ids are always sent empty, so only the two
        // quantities vary.
        tracker.trackQuantityInteraction(
            QuantityInteraction.Builder()
                .cartId("")
                .editMethod("Free Form")
                .originalQuantity(originalQuantity)
                .quantity(quantity)
                .screenName("Select Free Goods")
                .storeId("")
                .vendorId("")
                .valueStream("")
                .build()
        )
    }
}
