/*
 * Sends one PromotionCodeAdded event from the checkout page, using the cart id, coupon code and
 * vendor id of an optional OrderInfo.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import com.segment.generated.PromotionCodeAdded
import unnamed.TrackEventBuilder

internal class PromotionCodeAddedEvent(
    private val orderInfo: OrderInfo?
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {

        // A null orderInfo, couponItem or vendor yields an empty string for the matching field.
        tracker.trackPromotionCodeAdded(PromotionCodeAdded.Builder()
            .cartId(orderInfo?.cartId ?: "")
            .promotionCode(orderInfo?.couponItem?.couponCode ?: "")
            .screenName("checkout_page")
            .vendorId(orderInfo?.vendor?.id ?: "")
            .build()
        )
    }
}
