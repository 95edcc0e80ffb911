/*
 * Turns an order snapshot, the chosen delivery date and type, and the availability flags into a
 * delivery-date-confirmed event. Money fields come from the order's summary and delivery interest,
 * currency from the analytics locale tag, and the event goes out through the tracker given to
 * invoke.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import com.segment.generated.CheckoutDeliveryDateConfirmed
import unnamed.TrackEventBuilder
import unnamed.doubleOrZero

internal class RegisterDeliveryDateConfirmed(
    private val orderInfo: OrderInfo,
    private val analytics: SegmentCheckoutAnalytics,
    private val deliveryDate: String,
    private val deliveryType: String,
    private val isExpressDateAvailable: Boolean,
    private val isFlexibleDateAvailable: Boolean,
    private val isRegularDate: Boolean?
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // Empty deliveryDate or deliveryType strings go out as null, for example a type of ""
        // becomes null. A null localeTag goes out as an empty currency. Each money field is a
        // null-safe chain, so a missing interest, summary or field hands null to doubleOrZero
        // instead of throwing, and a missing vendor gives an empty vendorId. accountId and pocId
        // are fixed empty and originalQuantity is zero.
        tracker.trackCheckoutDeliveryDateConfirmed(
            CheckoutDeliveryDateConfirmed.Builder()
                .accountId("")
                .cartId(orderInfo.cartId)
                .currency(analytics.localeTag ?: "")
                .deliveryDate(deliveryDate.ifEmpty { null })
                .deliveryDateMinimumOrder(orderInfo.interest?.deliveryInterest?.maximumOrderTotal.doubleOrZero())
                .deliveryFee(orderInfo.interest?.deliveryInterest?.value.doubleOrZero())
                .deliveryType(deliveryType.ifEmpty { null })
                .discount(orderInfo.orderSummary?.discount?.toDouble().doubleOrZero())
                .isExpressDateAvailable(isExpressDateAvailable)
                .isFlexibleDateAvailable(isFlexibleDateAvailable)
                .isRegularDate(isRegularDate)
                .originalQuantity(0L)
                .pocId("")
                .revenue(orderInfo.orderSummary?.subtotal?.toDouble().doubleOrZero())
                .screenName("Delivery Date Screen")
                .shipping(orderInfo.orderSummary?.deliveryFee?.toDouble().doubleOrZero())
                .tax(orderInfo.orderSummary?.tax?.toDouble().doubleOrZero())
                .total(orderInfo.orderSummary?.total?.toDouble().doubleOrZero())
                .vendorId(orderInfo.vendor?.id ?: "")
                .build()
        )
    }
}
