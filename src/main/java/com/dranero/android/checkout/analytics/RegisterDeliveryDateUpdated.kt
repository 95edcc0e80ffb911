/*
 * Forwards the screen name, order, account id, previous and new delivery dates, delivery type and
 * availability pair unchanged to CheckoutEventFactory.createDateUpdated, then sends the resulting
 * date-updated event through the tracker given to invoke.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.OrderInfo
import kotlin.Pair
import unnamed.TrackEventBuilder
import unnamed.CheckoutEventFactory

internal class RegisterDeliveryDateUpdated(
    private val screenName: String,
    private val orderInfo: OrderInfo,
    private val accountId: String,
    private val previousDeliveryDate: String,
    private val deliveryDate: String,
    private val deliveryType: String,
    private val dateAvailability: Pair<Boolean, Boolean>
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // The pair is passed whole, so the meaning of its first and second values is left to the
        // factory.
        tracker.trackCheckoutDeliveryDateUpdated(
            CheckoutEventFactory.createDateUpdated(
                screenName = screenName,
                orderInfo = orderInfo,
                accountId = accountId,
                previousDeliveryDate = previousDeliveryDate,
                deliveryDate = deliveryDate,
                deliveryType = deliveryType,
                dateAvailability = dateAvailability
            )
        )
    }
}
