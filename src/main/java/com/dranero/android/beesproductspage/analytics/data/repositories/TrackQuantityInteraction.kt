/*
 * Invoking this object with a TrackEventBuilder turns one quantity change on the product page into
 * a QuantityInteraction event and passes it to trackQuantityInteraction.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.segment.generated.QuantityInteraction
import unnamed.TrackEventBuilder

internal class TrackQuantityInteraction(
    private val editMethod: String,
    private val oldQuantity: Int,
    private val newQuantity: Int,
    private val screenName: String,
    private val vendorId: String,
    private val storeId: String
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {
        // The Int quantities are widened to Long for the generated builder, so old 2 and new 5 are
        // sent as 2L and 5L; valueStream is always the fixed constant below.
        val eventProps = QuantityInteraction.Builder()
            .editMethod(editMethod)
            .originalQuantity(oldQuantity.toLong())
            .quantity(newQuantity.toLong())
            .screenName(screenName)
            .vendorId(vendorId)
            .storeId(storeId)
            .valueStream(VALUE_STREAM_EXPERIENCE)
            .cartId("").build()
        tracker.trackQuantityInteraction(eventProps)
    }

    companion object {
        private const val VALUE_STREAM_EXPERIENCE = "PRODUCT_PAGES"
    }
}
