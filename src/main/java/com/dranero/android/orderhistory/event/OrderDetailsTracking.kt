package com.dranero.android.orderhistory.event

import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI

/**
 * The order details' events on Segment.
 */
class OrderDetailsTracking(private val sdkTracking: SDKAnalyticsDI) {

    /** "Order Details Viewed": the order's number, status and number of lines. */
    fun trackOrderDetailsViewed(order: Order) {
        sdkTracking.segment()?.track(
            "Order Details Viewed",
            hashMapOf(
                "order_number" to order.orderNumber,
                "order_status" to order.statusEnum.name,
                "items_count" to order.items.orEmpty().size
            )
        )
    }

    /** "Reorder Button Clicked": the button's label. */
    fun trackReorderButtonClicked(buttonLabel: String) {
        sdkTracking.segment()?.track("Reorder Button Clicked", hashMapOf("button_label" to buttonLabel))
    }

    /** "Pay With Pix Button Clicked": the details' Pix payment tapped. */
    fun trackPayWithPixButtonClicked() {
        sdkTracking.segment()?.track("Pay With Pix Button Clicked", hashMapOf<String, Any>())
    }
}
