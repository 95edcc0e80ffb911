/*
 * Declares checkout analytics events with no behaviour of their own: each method names an event
 * and the values it carries, from page and screen views through delivery, payment and order
 * events. Values arrive mostly as plain strings and flags. Some events also take domain objects
 * such as OrderInfo, PaymentMethod, the tracking attribute types and the delivery window states.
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
 * Contract for checkout analytics events. Implementations receive the raw values and decide how
 * each event is reported.
 */
interface CheckoutEventsTracker {
    fun trackOrderCompleted(params: OrderCompletedTrackingAttributes)

    /**
     * Takes only the order, while trackOrderCompleted and trackOrderSubmitted take their attribute
     * objects.
     */
    fun trackOrderPlaced(orderInfo: OrderInfo)

    fun trackFlag(enabled: Boolean, key: String)

    /**
     * Only orderInfo and flags are required. Title, date and the three config objects have
     * defaults, so callers may omit them.
     */
    fun segmentDeliveryDateSelected(
        orderInfo: OrderInfo,
        title: String = "",
        date: Long = -1L,
        flags: Pair<Boolean, Boolean>,
        deliverySelection: DeliverySelection? = null,
        deliveryDateCalendarConfig: DeliveryDateCalendarConfig? = null,
        deliverySelectionConfig: DeliverySelectionConfig? = null
    )

    fun trackPageView(pageName: String)

    fun trackScreenView(screenName: String, screenClass: String)

    fun trackError(errorMessage: String, errorDetails: String)

    /**
     * eventLabel comes second here but first in trackCheckoutAction. Both arguments are strings,
     * so a swap still compiles.
     */
    fun trackCheckoutEvent(eventCategory: String, eventLabel: String)

    fun trackCheckoutAction(eventLabel: String, eventAction: String)

    /**
     * Same shape as trackPaymentOptionChanged: a flag, then a label, then an action.
     */
    fun trackToggle(enabled: Boolean, eventLabel: String, eventAction: String)

    fun trackButtonClick(action: String, buttonName: String, screenName: String)

    fun trackOrderSubmitted(params: OrderSubmittedTrackingAttributes)

    fun trackPaymentOptionChanged(enabled: Boolean, eventLabel: String, eventAction: String)

    /**
     * Takes a context string where CheckoutAnalytics' trackFreeGoodsShown takes a cartId.
     */
    fun trackFreeGoodsShown(freeGoods: List<FreeGood>, context: String)

    fun trackOrderInfo(orderInfo: OrderInfo)

    fun trackCheckoutStep(step: String, context: String)

    /**
     * Every argument after orderInfo may be null, so implementations must accept a missing current
     * or previous method and missing points values.
     */
    fun trackPaymentMethodChanged(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?
    )

    /**
     * The selected method may be null; the order may not.
     */
    fun trackPaymentMethodSelected(orderInfo: OrderInfo, selectedPaymentMethod: PaymentMethod?)

    /**
     * Takes the order, five strings in a fixed order and a pair of flags. A misplaced string still
     * compiles.
     */
    fun trackOrderDetails(location: String, orderInfo: OrderInfo, eventName: String, action: String, screenClass: String, itemName: String, flags: Pair<Boolean, Boolean>)

    fun trackPaymentFailure(userId: String, error: String, details: String, orderId: String)

    /**
     * Amount and currency arrive as strings, so the caller decides their format.
     */
    fun trackPaymentSuccess(orderId: String, caseId: String, amount: String, currency: String)

    fun trackFieldChange(field: String, value: String, step: String)

    /**
     * Takes only the Loaded state. trackDeliveryWindowsUpdate accepts any DeliveryWindowsState.
     */
    fun trackDeliveryWindowsLoaded(orderInfo: OrderInfo, state: DeliveryWindowsState.Loaded)

    fun trackAction(action: String, context: String)

    /**
     * Takes an OrderState rather than the OrderInfo that trackDeliveryWindowsLoaded takes.
     */
    fun trackDeliveryWindowsUpdate(state: OrderState, updateData: DeliveryWindowsState)

    fun trackDeliveryOption(areaId: String, unitId: String, selectedOption: String)

    fun trackSelectionChange(field: String, value: String, screenName: String)
}
