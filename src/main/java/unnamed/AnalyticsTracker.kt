/*
 * Declares the checkout's tracking calls. Five members have no body, and every implementation must
 * supply them; the rest have empty default bodies. An implementation therefore overrides only the
 * events it sends, and a call to any other does nothing. Callers pass cart, vendor and order data,
 * and the interface holds no state.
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
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState

/**
 * The checkout's tracking contract (implemented by CheckoutAnalyticsTracker over the checkout's
 * Segment events); the steps of the checkout report through it.
 */
interface AnalyticsTracker {

    /**
     * trackError, trackAction, trackFieldChange, trackFieldFocus and trackPaymentFailure are
     * abstract, so an implementing class does not compile without them.
     */
    fun trackError(cartId: String, vendorId: String)

    fun trackAction(cartId: String, vendorId: String)

    fun trackFieldChange(cartId: String, vendorId: String, currentDate: String)

    fun trackFieldFocus(cartId: String, vendorId: String)

    /**
     * Unlike the four above, it takes no vendor id; the error's source, code and message arrive as
     * strings.
     */
    fun trackPaymentFailure(errorSource: String, cartId: String, errorCode: String, errorMessage: String)

    // The checkout screen's events (the steps above report through their own members only).
    fun trackCheckoutStep(cartId: String, vendorId: String) {}

    fun trackScreenView(cartId: String, vendorId: String) {}

    fun trackButtonClick(screenName: String, cartId: String, vendorId: String) {}

    fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes) {}

    fun trackPaymentMethodSelected(orderInfo: OrderInfo, method: PaymentMethod?) {}

    /**
     * The payment methods and the points values are nullable, so implementations must accept a
     * change with no previous method or no points data.
     */
    fun trackPaymentMethodChanged(orderInfo: OrderInfo, paymentMethod: PaymentMethod?, previousPaymentMethod: PaymentMethod?, isPayWithPointsAvailable: Boolean?, payWithPointsMonetaryValue: Double?, pointsRedeemedPayWithPoints: Double?) {}

    /**
     * selectedDate is a Long while deliveryDate is a String; dateAvailability is a pair of
     * booleans, which trackOrderDetails takes as well.
     */
    fun segmentDeliveryDateSelected(orderInfo: OrderInfo, deliveryDate: String, selectedDate: Long, dateAvailability: Pair<Boolean, Boolean>, deliveryDateSelection: DeliverySelection?, deliveryDateCalendarConfig: DeliveryDateCalendarConfig?, deliverySelectionConfig: DeliverySelectionConfig?) {}

    fun trackCheckoutEvent(deliveryInstructions: String, cartId: String, vendorId: String) {}

    fun trackCheckoutAction(name: String, vendorId: String) {}

    fun trackOrderCompleted(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes) {}

    fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {}

    fun trackToggle(bool: Boolean, accountId: String, country: String) {}

    fun trackOrderDetails(screenName: String, orderInfo: OrderInfo, previousDeliveryDate: String, deliveryDate: String, accountId: String, deliveryType: String, dateAvailability: Pair<Boolean, Boolean>) {}

    /**
     * orderInfo is nullable here and in trackOrderInfo, unlike the other order events, so
     * implementations must accept a null order.
     */
    fun trackOrderPlaced(orderInfo: OrderInfo?) {}

    fun trackDeliveryOption(linkLabel: String, linkName: String, screenName: String) {}

    fun trackFlag(bool: Boolean, checkboxLabel: String) {}

    fun trackPageView(vendorId: String?) {}

    fun trackPaymentOptionChanged(isEnabled: Boolean, pocId: String, country: String) {}

    fun trackPaymentSuccess(buttonName: String, buttonLabel: String, screenName: String, referrer: String) {}

    /**
     * OrderState is resolved from this package, not from the checkout imports.
     */
    fun trackDeliveryWindowsUpdate(pricingStateValue: OrderState, deliveryWindowStateValue: DeliveryWindowsState) {}

    fun trackDeliveryWindowsLoaded(orderInfo: OrderInfo, deliveryWindowStateLoaded: DeliveryWindowsState.Loaded) {}

    fun trackOrderInfo(orderInfo: OrderInfo?) {}
}
