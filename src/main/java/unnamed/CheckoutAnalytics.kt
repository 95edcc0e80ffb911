/*
 * Declares the checkout's analytics events as an interface with no behaviour of its own: each
 * method names one event and takes the values an implementation reports for it. Callers pass ids
 * and labels as plain strings, quantities and dates as numbers, and domain objects such as
 * OrderInfo, PaymentMethod and the tracking attribute types. What is sent, and where, is left to
 * the implementing class.
 */
package unnamed

import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes

/**
 * Contract for checkout analytics events. The nullable parameters below must be accepted as null
 * by every implementation.
 */
interface CheckoutAnalytics {

    /**
     * Takes one attributes object, whereas most events below take their values as separate
     * arguments.
     */
    fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes)

    fun trackCheckoutStart(buttonLabel: String, buttonName: String, screenName: String, referrer: String)

    /**
     * Only alertType is required; step, params and value may each be null.
     */
    fun trackCheckoutStep(alertType: String, step: String?, params: String?, value: String?)

    fun trackCouponApplied(pocId: String, country: String)

    fun trackDeliveryOptionToggle(isChecked: Boolean, checkboxLabel: String)

    /**
     * Both values are quantities of a free good: before and after the minus was pressed.
     */
    fun trackDurationMillis(originalQuantity: Long, quantity: Long)

    fun trackErrorMessage(screenName: String)

    /**
     * The order may be null here as well as in trackOrderDetails.
     */
    fun trackOrderCancelled(info: OrderInfo?)

    /**
     * Accepts a null order, unlike the other order events.
     */
    fun trackOrderDetails(info: OrderInfo?)

    /**
     * Takes both the previous and the new delivery date as strings, with the order and account
     * they belong to.
     */
    fun trackCheckoutSubmit(
        screenName: String,
        orderInfo: OrderInfo,
        accountId: String,
        previousDeliveryDate: String,
        deliveryDate: String,
        deliveryType: String,
        dateAvailability: Pair<Boolean, Boolean>
    )

    fun trackOrderCompleted(
        orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes)

    fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String)

    fun trackDeliveryWindowSelected(
        labelLink: String,
        labelName: String,
        screenName: String
    )

    /**
     * Both values are quantities of a free good: before and after the plus was pressed.
     */
    fun trackQuantityIncreased(originalQuantity: Long, quantity: Long)

    /**
     * isRegularDate may be null, while the new date and type are always given.
     */
    fun trackDeliveryDateChanged(
        orderInfo: OrderInfo,
        previousDeliveryDate: String,
        deliveryDate: String,
        deliveryType: String,
        isExpressDateAvailable: Boolean,
        isFlexibleDateAvailable: Boolean,
        isRegularDate: Boolean?
    )

    /**
     * The chosen window, the alternative windows and the calendar config may each be null. The
     * order, date, timestamp and availability pair are always given.
     */
    fun trackDeliverySelection(
        orderInfo: OrderInfo,
        deliveryDate: String,
        timestamp: Long,
        deliveryWindow: DeliverySelection?,
        alternativeDeliveryWindows: DeliverySelectionConfig?,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig?,
        dateAvailability: Pair<Boolean, Boolean>
    )

    fun trackDateRange(minDate: Long, maxDate: Long, screenName: String)

    fun trackOrderEdit(
        orderInfo: OrderInfo,
        hasAlternativeDeliveryWindows: Boolean
    )

    /**
     * Only the payment method may be null; the order is required.
     */
    fun trackPaymentMethodSelected(orderInfo: OrderInfo, paymentMethod: PaymentMethod?)

    /**
     * The three points values are each nullable and may be missing separately.
     */
    fun trackPaymentMethodChanged(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?)

    fun trackOrderInfoViewed(orderInfo: OrderInfo)

    /**
     * The short events from here on take their strings in a fixed order, such as cartId then
     * vendorId, or pocId then country. A swapped pair still compiles, so callers must keep the
     * declared order.
     */
    fun trackFieldError(cartId: String, vendorId: String)
    fun trackPaymentOptionChosen(pocId: String, country: String)
    fun trackPaymentError(pocId: String, country: String)
    fun trackLoginPrompt(cartId: String, vendorId: String)
    fun trackPromotionClick(cartId: String, vendorId: String)
    /**
     * source is the only argument among these short events that may be null.
     */
    fun trackPromoApplied(deliveryInstructions: String, cartId: String, source: String?)
    fun trackSearchEvent(cartId: String, vendorId: String)
    fun trackShippingChoice(pocId: String, country: String)
    fun trackDeliverySelectionBackClick(
        destinationScreenName: String,
        destinationSectionName: String,
        screenName: String,
        sectionName: String
    )
    fun trackBrandSelected(cartId: String, vendorId: String, currentDate: String)
    fun trackItemRemoved(cartId: String, vendorId: String)
    fun trackDeliveryFormSubmit(screenName: String, cartId: String, vendorId: String)

}
