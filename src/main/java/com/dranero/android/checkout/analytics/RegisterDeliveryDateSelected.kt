/*
 * Sends a delivery-date-selected event that CheckoutEventFactory builds in one of two ways. When a
 * delivery selection config is present, the event comes from the selection, its config, the locale
 * tag, the two availability flags and the order subtotal as revenue. Otherwise it is built from
 * the whole order together with the date string, the calendar config and the date as a Long. The
 * dateAvailability pair is read as first for express and second for flexible availability.
 */
package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import kotlin.Pair
import unnamed.TrackEventBuilder
import unnamed.CheckoutEventFactory
import unnamed.doubleOrZero

internal class RegisterDeliveryDateSelected(
    private val orderInfo: OrderInfo,
    private val deliverySelectionConfig: DeliverySelectionConfig?,
    private val deliverySelection: DeliverySelection?,
    private val analytics: SegmentCheckoutAnalytics,
    private val dateAvailability: Pair<Boolean, Boolean>,
    private val deliveryDate: String,
    private val deliveryDateCalendarConfig: DeliveryDateCalendarConfig?,
    private val deliveryDateLong: Long
) : (TrackEventBuilder) -> Unit {

    override fun invoke(tracker: TrackEventBuilder) {
        // Revenue is computed before the branch but used only on the config path; the order-based
        // path derives what it needs from the order itself.
        val revenue = orderInfo.orderSummary?.subtotal?.toDouble().doubleOrZero()
        deliverySelectionConfig?.let {
            // This factory call may return null, in which case nothing is tracked inside this let
            // and the run branch below builds the event from the order.
            CheckoutEventFactory.createDeliveryListSelected(
                deliverySelection = deliverySelection,
                deliverySelectionConfig = deliverySelectionConfig,
                currencyCodeValue = analytics.localeTag,
                isExpressDateAvailable = dateAvailability.first,
                isFlexibleDateAvailable = dateAvailability.second,
                revenue = revenue
            )?.let {
                tracker.trackCheckoutDeliveryDateSelected(it)
            }
        } ?: run {
            // No selection config or no event from it: build the event from the order instead
            tracker.trackCheckoutDeliveryDateSelected(
                CheckoutEventFactory.createDateSelectedFromOrder(
                    orderInfo = orderInfo,
                    currencyCodeValue = analytics.localeTag,
                    deliveryDate = deliveryDate,
                    deliveryDateCalendarConfig = deliveryDateCalendarConfig,
                    deliveryDateLong = deliveryDateLong
                )
            )
        }
    }
}
