package com.dranero.android.checkout.analytics

import com.segment.generated.DeliveryInstructionsAdded
import com.dranero.android.sdk.analytics.AnalyticsTracker

/**
 * Sends one DeliveryInstructionsAdded event carrying the free text exactly as given, tied to the
 * cart by cartId.
 */
internal class RegisterDeliveryInstructions(
    private val deliveryInstructions: String,
    private val cartId: String
) : (AnalyticsTracker) -> Unit {

    override fun invoke(tracker: AnalyticsTracker) {
        tracker.trackDeliveryInstructionsAdded(
            DeliveryInstructionsAdded.Builder()
                .deliveryInstructionsFreeText(deliveryInstructions)
                .cartId(cartId)
                .build()
        )
    }
}
