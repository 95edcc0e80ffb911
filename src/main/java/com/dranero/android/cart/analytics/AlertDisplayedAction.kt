/*
 * Captures one alert's details at construction and, when invoked as a function with a tracker,
 * builds an alert-displayed event for the Cart screen and hands it to that tracker.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.segment.generated.AlertDisplayed

import unnamed.TrackEventBuilder

@Suppress("MagicNumber")
internal class AlertDisplayedAction(
    private val name: String,
    private val type: String,
    private val order: OrderInfo,
    private val id: String,
    private val sku: String?,
) : (TrackEventBuilder) -> Unit {
    /**
     * The point of contact and vendor ids come from the order. A null sku is sent as an empty
     * string. The invoice id is always null and the referrer is always empty.
     */
    override fun invoke(tracker: TrackEventBuilder) {
        tracker.trackAlertDisplayed(
            AlertDisplayed.Builder()
                .alertName(name)
                .alertType(type)
                .invoiceId(null)
                .pocId(order.accountId)
                .vendorId(order.vendor.id)
                .itemId(id)
                .sku(sku.orEmpty())
                .referrer("")
                .screenName("Cart")
                .build(),
        )
    }
}
