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
interface CheckoutAnalyticsTracker2 {

    fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes)

    fun trackCheckoutEvent(
        eventName: String,
        category: String,
        label: String,
        value: String
    )

    fun trackCheckoutStep(
        eventName: String,
        step: String,
        localizedPageName: String,
        pageName: String
    )

    fun trackCouponApplied(couponCode: String, applyResponse: String)

    fun trackDeliveryOptionToggle(isToday: Boolean, toggleAction: String)

    /**
     * Both bounds are Long values, as in trackTimeWindow and trackDateRange. Callers and
     * implementations must agree on the unit.
     */
    fun trackDateInterval(startDate: Long, endDate: Long)

    fun trackErrorMessage(errorMessage: String)

    fun trackOrderCancelled(orderInfo: OrderInfo)

    /**
     * Accepts a null order, unlike the other order events.
     */
    fun trackOrderDetails(orderInfo: OrderInfo?)

    fun trackCheckoutSubmit(
        paymentType: String,
        orderInfo: OrderInfo,
        deliveryOption: String?,
        deliveryDate: String?,
        deliveryType: String?,
        pageName: String?,
        walletPreference: Pair<Boolean, Boolean>
    )

    fun trackOrderCompleted(
        orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes)

    /**
     * The list may hold null entries.
     */
    fun trackFreeGoodsShown(freeGoods: List<FreeGood?>, pricePlan: String)

    fun trackDeliveryWindowSelected(
        deliveryWindowName: String,
        deliveryWindowStartTime: String,
        deliveryWindowEndTime: String
    )

    fun trackTimeWindow(startTime: Long, endTime: Long)

    /**
     * previousDeliveryDate and isRegularDate may be null, while the new date and type are always
     * given.
     */
    fun trackDeliveryDateChanged(
        orderInfo: OrderInfo,
        previousDeliveryDate: String?,
        deliveryDate: String,
        deliveryType: String,
        isExpressDateAvailable: Boolean,
        isFlexibleDateAvailable: Boolean,
        isRegularDate: Boolean?
    )

    fun trackDeliverySelection(
        orderInfo: OrderInfo,
        newDeliveryDate: String,
        newDeliveryTime: Long,
        deliverySelection: DeliverySelection,
        deliverySelectionConfig: DeliverySelectionConfig,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig,
        walletPreference: Pair<Boolean, Boolean>
    )

    fun trackDateRange(firstValidDateInRange: Long, lastValidDateInRange: Long, deliveryType: String)

    fun trackOrderEdit(
        orderInfo: OrderInfo,
        hasPreviousDeliverySelected: Boolean
    )

    fun trackPaymentMethodSelected(orderInfo: OrderInfo, paymentMethod: PaymentMethod)

    /**
     * The three points values are each nullable and may be missing separately.
     */
    fun trackPaymentMethodChanged(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod,
        previousPaymentMethod: PaymentMethod,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?)

    fun trackOrderInfoViewed(orderInfo: OrderInfo)

    /**
     * Both the field name and the message may be null.
     */
    fun trackFieldError(fieldName: String?, errorMessage: String?)
    fun trackPaymentOptionChosen(paymentOptionName: String?, paymentOptionPosition: String?)
    fun trackPaymentError(errorResponse: String?, paymentOptionName: String?)
    fun trackLoginPrompt(loginPage: String, url: String)
    fun trackPromotionClick(title: String, id: String)
    fun trackPromoApplied(promoApplied: String, type: String, promoCode: String?)
    fun trackSearchEvent(displayName: String, url: String)
    fun trackShippingChoice(shippingChoice: String, price: String)
    fun trackAddressEdited(newAddress: String, title: String, city: String, type: String)
    fun trackBrandSelected(title: String, artist: String, position: String)
    fun trackItemRemoved(title: String?, id: String?)
    fun trackDeliveryFormSubmit(fulfillmentChoice: String, accountType: String, address: String)

}
