/*
 * Sends one PromotionCodeRemoved event from the checkout page, taking the cart id, coupon code and
 * vendor id from an optional OrderInfo.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import com.segment.generated.PromotionCodeRemoved
import unnamed.TrackEventBuilder

internal class PromotionCodeRemovedEvent(
    private val orderInfo: OrderInfo?
) : (TrackEventBuilder) -> Unit {
    override fun invoke(tracker: TrackEventBuilder) {

        // A null orderInfo, couponItem or vendor yields an empty string for the matching field.
        tracker.trackPromotionCodeRemoved(PromotionCodeRemoved.Builder()
            .cartId(orderInfo?.cartId ?: "")
            .promotionCode(orderInfo?.couponItem?.couponCode ?: "")
            .screenName("checkout_page")
            .vendorId(orderInfo?.vendor?.id ?: "")
            .build()
        )
    }
}
