/*
 * Sends a delivery-instructions-added event with the free-text instructions and cart id given at
 * construction.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.DeliveryInstructionsAdded
import unnamed.TrackEventBuilder

internal class RegisterDeliveryInstructions(
    private val deliveryInstructions: String,
    private val cartId: String
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // The text is passed as given, with no trimming or empty check here.
        tracker.trackDeliveryInstructionsAdded(
            DeliveryInstructionsAdded.Builder()
                .deliveryInstructionsFreeText(deliveryInstructions)
                .cartId(cartId)
                .build()
        )
    }
}
