/*
 * Implements the checkout AnalyticsTracker by forwarding each event to a CheckoutAnalytics
 * instance, often to an analytics method with a different name and sometimes with reordered or
 * fixed arguments. Most overrides pass their parameters straight through. A few pick one of two
 * analytics calls on a Boolean, read fields from a loaded delivery-window state, or send constant
 * step labels. trackDeliveryWindowsUpdate is the only override that sends more than one event: it
 * needs a loaded order state, then reports information alerts before the order-edit event. The
 * class keeps no state besides the analytics reference.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.checkout.entity.CheckoutMessage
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
 * Each override makes at most one analytics call, except trackDeliveryWindowsUpdate.
 */
internal class CheckoutAnalyticsTracker(private val analytics: CheckoutAnalytics) :
    AnalyticsTracker {

    override fun trackPaymentOptionChanged(isToggled: Boolean, pocId: String, country: String) {
        // true sends trackPaymentError and false sends trackShippingChoice, both with the same
        // pocId and country.
        if (isToggled) analytics.trackPaymentError(pocId, country) else analytics.trackShippingChoice(
            pocId,
            country
        )
    }

    override fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes) {
        analytics.trackOrderSubmitted(orderSubmittedTrackingAttributes)
    }

    override fun trackPaymentMethodSelected(orderInfo: OrderInfo, method: PaymentMethod?) {
        analytics.trackPaymentMethodSelected(orderInfo, method)
    }

    /**
     * Like many overrides here, the analytics method called has a different name from the
     * override, so call sites must be traced through this class rather than by matching names.
     */
    override fun trackCheckoutStep(cartId: String, vendorId: String) {
        analytics.trackPromotionClick(cartId, vendorId)
    }

    override fun trackError(cartId: String, vendorId: String) {
        analytics.trackSearchEvent(cartId, vendorId)
    }

    override fun trackScreenView(cartId: String, vendorId: String) {
        analytics.trackItemRemoved(cartId, vendorId)
    }

    override fun trackButtonClick(screenName: String, cartId: String, vendorId: String) {
        analytics.trackDeliveryFormSubmit(screenName, cartId, vendorId)
    }

    override fun trackAction(cartId: String, vendorId: String) {
        analytics.trackLoginPrompt(cartId, vendorId)
    }

    override fun trackFieldChange(cartId: String, vendorId: String, currentDate: String) {
        // currentDate is passed on unchanged as the third argument; no parsing or formatting
        // happens here.
        analytics.trackBrandSelected(cartId, vendorId, currentDate)
    }

    override fun trackFieldFocus(cartId: String, vendorId: String) {
        analytics.trackFieldError(cartId, vendorId)
    }

    override fun trackDeliveryWindowsLoaded(
        orderInfo: OrderInfo,
        deliveryWindowStateLoaded: DeliveryWindowsState.Loaded
    ) {
        // Every value comes from the loaded state: the previous date is the saved date and the new
        // date is retrieveDateText. Express and flexible availability come from hasExpressWindow
        // and hasAlternativeWindow, and the regular-date flag is whether the current window is
        // standard.
        analytics.trackDeliveryDateChanged(
            orderInfo = orderInfo,
            previousDeliveryDate = deliveryWindowStateLoaded.getSavedDate(),
            deliveryDate = deliveryWindowStateLoaded.retrieveDateText,
            deliveryType = deliveryWindowStateLoaded.getCurrentWindowType(),
            isExpressDateAvailable = deliveryWindowStateLoaded.hasExpressWindow,
            isFlexibleDateAvailable = deliveryWindowStateLoaded.hasAlternativeWindow,
            isRegularDate = deliveryWindowStateLoaded.isCurrentWindowStandard()
        )
    }

    override fun trackDeliveryWindowsUpdate(
        pricingStateValue: OrderState,
        deliveryWindowStateValue: DeliveryWindowsState
    ) {
        // Without a loaded order there is no OrderInfo to report, so nothing is sent at all, not
        // even the information alerts.
        if (pricingStateValue !is OrderState.LoadedState) return
        // The flag is hasAlternativeWindow for Loaded and false for Range, and any other delivery
        // state returns before anything is sent. Example: Range with a loaded order sends the
        // alerts and then trackOrderEdit(orderInfo, false).
        val hasLessThen24Hours = when (deliveryWindowStateValue) {
            is DeliveryWindowsState.Loaded -> deliveryWindowStateValue.hasAlternativeWindow
            is DeliveryWindowsState.Range -> false
            else -> return
        }
        // Alerts are sent first, so the analytics receive them ahead of the order-edit event.
        trackInformationAlerts(pricingStateValue.orderInfo)
        analytics.trackOrderEdit(pricingStateValue.orderInfo, hasLessThen24Hours)
    }

    override fun trackPageView(errorMessage: String?) {
        // Sends the fixed labels "Error" and "Promotion Code" with null params, and the error
        // message, which may be null, goes in the value slot.
        analytics.trackCheckoutStep("Error", "Promotion Code", null, errorMessage)
    }

    override fun trackOrderInfo(info: OrderInfo?) {
        // A null order is passed on as null; no check happens here.
        analytics.trackOrderDetails(info)
    }

    override fun segmentDeliveryDateSelected(
        orderInfo: OrderInfo,
        deliveryDate: String,
        deliveryMillis: Long,
        dateAvailability: Pair<Boolean, Boolean>,
        selection: DeliverySelection?,
        calendarConfig: DeliveryDateCalendarConfig?,
        selectionConfig: DeliverySelectionConfig?
    ) =
        analytics.trackDeliverySelection(
            orderInfo = orderInfo,
            deliveryDate = deliveryDate,
            timestamp = deliveryMillis,
            deliveryWindow = selection,
            alternativeDeliveryWindows = selectionConfig,
            deliveryDateCalendarConfig = calendarConfig,
            dateAvailability = dateAvailability
        )

    override fun trackCheckoutEvent(deliveryInstructions: String, cartId: String, vendorId: String) {
        analytics.trackPromoApplied(deliveryInstructions, cartId, vendorId)
    }

    override fun trackCheckoutAction(name: String, vendorId: String) {
        // Uses the same fixed "Error" label as trackPageView, but the caller's name becomes the
        // step and vendorId fills the value slot.
        analytics.trackCheckoutStep("Error", name, null, vendorId)
    }

    override fun trackOrderCompleted(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes) {
        analytics.trackOrderCompleted(orderCompletedTrackingAttributes)
    }

    override fun trackToggle(isCheckboxToggle: Boolean, pocId: String, country: String) {
        // true sends trackPaymentOptionChosen and false sends trackCouponApplied, both with the
        // same pocId and country.
        if (isCheckboxToggle) analytics.trackPaymentOptionChosen(pocId, country) else analytics.trackCouponApplied(
            pocId,
            country
        )
    }

    override fun trackOrderDetails(
        screenName: String,
        orderInfo: OrderInfo,
        previousDeliveryDate: String,
        deliveryDate: String,
        accountId: String,
        deliveryType: String,
        dateAvailability: Pair<Boolean, Boolean>
    ) {
        // The arguments are positional and accountId moves ahead of previousDeliveryDate here.
        // Since several are Strings, a change to either parameter order would compile but send
        // values in the wrong slots.
        analytics.trackCheckoutSubmit(
            screenName,
            orderInfo,
            accountId,
            previousDeliveryDate,
            deliveryDate,
            deliveryType,
            dateAvailability
        )
    }

    override fun trackFlag(
        isDeliverySubmitTriggered: Boolean,
        checkboxLabel: String
    ) {
        analytics.trackDeliveryOptionToggle(
            isDeliverySubmitTriggered,
            checkboxLabel
        )
    }

    override fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {
        analytics.trackFreeGoodsShown(freeGoods, cartId)
    }

    override fun trackDeliveryOption(linkLabel: String, linkName: String, screenName: String) {
        // All three Strings are positional, so their order must match trackDeliveryWindowSelected
        // exactly.
        analytics.trackDeliveryWindowSelected(linkLabel, linkName, screenName)
    }

    override fun trackPaymentFailure(
        destinationScreenName: String,
        destinationSectionName: String,
        screenName: String,
        sectionName: String
    ) {
        // Four positional Strings are passed in the same order they arrive; swapping any two would
        // still compile.
        analytics.trackDeliverySelectionBackClick(
            destinationScreenName,
            destinationSectionName,
            screenName,
            sectionName
        )
    }

    override fun trackPaymentSuccess(
        buttonName: String,
        buttonLabel: String,
        screenName: String,
        referrer: String
    ) {
        // buttonLabel is passed before buttonName, the reverse of this method's parameter order.
        // Both are Strings, so the compiler cannot catch a mismatch.
        analytics.trackCheckoutStart(
            buttonLabel,
            buttonName,
            screenName,
            referrer
        )
    }

    override fun trackPaymentMethodChanged(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?
    ) {
        // The nullable pay-with-points values go through as they are, including nulls.
        analytics.trackPaymentMethodChanged(
            orderInfo = orderInfo,
            paymentMethod = paymentMethod,
            previousPaymentMethod = previousPaymentMethod,
            isPayWithPointsAvailable = isPayWithPointsAvailable,
            payWithPointsMonetaryValue = payWithPointsMonetaryValue,
            pointsRedeemedPayWithPoints = pointsRedeemedPayWithPoints
        )
    }

    /**
     * Sends one information step per information message, then one per qualifying reward. If
     * nothing matches, nothing is sent. vendorId is empty when the order has no vendor.
     */
    fun trackInformationAlerts(orderInfo: OrderInfo) {
        orderInfo.checkoutMessages.forEach { alert ->
            if (alert.isInformation()) {
                // Each information message sends one event with the same vendor id and null
                // params, so two information messages produce two identical events.
                analytics.trackCheckoutStep(
                    alertType = CheckoutMessage.AlertDisplayedAlertType.Information.messageType,
                    step = "3P Delivery",
                    params = null,
                    value = orderInfo.vendor.id
                )
            }
        }
        // Only COMBO_DT_3P rewards with a warning message count, each alert carrying the reward's sku.
        orderInfo.rewards.combos.forEach { reward ->
            if (reward.productType == ProductType.COMBO_DT_3P && reward.warningMessage.isNotEmpty())
                // Example: two COMBO_DT_3P rewards, one with an empty warning, send a single event
                // carrying the other reward's sku.
                analytics.trackCheckoutStep(
                    alertType = CheckoutMessage.AlertDisplayedAlertType.Information.messageType,
                    step = "3P Delivery",
                    params = reward.sku,
                    value = orderInfo.vendor.id
                )
        }
    }

    override fun trackOrderPlaced(info: OrderInfo?) {
        // A nullable order is forwarded to trackOrderCancelled without any check.
        analytics.trackOrderCancelled(info)
    }
}
