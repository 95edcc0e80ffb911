/*
 * Builds one AlertDisplayed event for the checkout page from the stored alert and item fields and
 * hands it to trackAlertDisplayed when invoked.
 */
package com.dranero.android.checkout.analytics

import com.segment.generated.AlertDisplayed
import unnamed.TrackEventBuilder

internal class AlertDisplayedTrack(
        private val alertName: String?,
        private val alertType: String?,
        private val sku: String?,
        private val vendorId: String?
) : (TrackEventBuilder) -> Unit {
   override fun invoke(tracker: TrackEventBuilder) {
       // Null fields other than alertType are sent as empty strings, and sku fills both itemId and
       // sku.
       tracker.trackAlertDisplayed(
               AlertDisplayed.Builder()
                       .alertName(alertName ?: "")
                       .alertType(alertType)
                       .invoiceId(null)
                       .itemId(sku ?: "")
                       .pocId("")
                       .referrer("")
                       .screenName("checkout_page")
                       .sku(sku ?: "")
                       .vendorId(vendorId ?: "")
                       .build()
       )

    }
}
