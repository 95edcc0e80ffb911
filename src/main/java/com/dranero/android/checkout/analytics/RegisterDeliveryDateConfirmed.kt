package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import com.segment.generated.CheckoutDeliveryDateConfirmed
import unnamed.TrackEventBuilder
import unnamed.orZero

/**
 * Sends one CheckoutDeliveryDateConfirmed event built from the order summary, interest detail and
 * vendor in orderInfo, read when invoked.
 */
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
        // Empty deliveryDate or deliveryType go out as null, and a missing locale tag or vendor id
        // as an empty string. Missing amounts go through orZero. accountId and pocId are always
        // empty and originalQuantity is 0.
        tracker.trackCheckoutDeliveryDateConfirmed(
            CheckoutDeliveryDateConfirmed.Builder()
                .accountId("")
                .cartId(orderInfo.cartId)
                .currency(analytics.getLocaleTagOf() ?: "")
                .deliveryDate(deliveryDate.ifEmpty { null })
                .deliveryDateMinimumOrder(orderInfo.interest?.detail?.maximumOrderTotal.orZero())
                .deliveryFee(orderInfo.interest?.detail?.value.orZero())
                .deliveryType(deliveryType.ifEmpty { null })
                .discount(orderInfo.orderSummary?.discount?.toDouble().orZero())
                .isExpressDateAvailable(isExpressDateAvailable)
                .isFlexibleDateAvailable(isFlexibleDateAvailable)
                .isRegularDate(isRegularDate)
                .originalQuantity(0L)
                .pocId("")
                .revenue(orderInfo.orderSummary?.subtotal?.toDouble().orZero())
                .screenName("Delivery Date Screen")
                .shipping(orderInfo.orderSummary?.deliveryFee?.toDouble().orZero())
                .tax(orderInfo.orderSummary?.tax?.toDouble().orZero())
                .total(orderInfo.orderSummary?.total?.toDouble().orZero())
                .vendorId(orderInfo.vendor?.id ?: "")
                .build()
        )
    }
}
