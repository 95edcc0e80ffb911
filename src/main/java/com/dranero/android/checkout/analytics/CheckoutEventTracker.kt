package com.dranero.android.checkout.analytics

import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelection
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.tracking.OrderCompletedTrackingAttributes
import com.dranero.android.checkout.entity.tracking.OrderSubmittedTrackingAttributes
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import unnamed.AnalyticsTracker
import unnamed.OrderState
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI

/**
 * The checkout screen's events as the app's Segment tracker receives them: one event a call,
 * named after it, with the call's values (the ids, the order's cart and vendor) as properties.
 * The Segment events of SegmentCheckoutAnalytics take their place once those come in.
 */
class CheckoutEventTracker(private val sdkAnalytics: SDKAnalyticsDI) : AnalyticsTracker {

    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        sdkAnalytics.segment()?.track(event, HashMap(properties.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()))
    }

    private fun OrderInfo?.ids() = arrayOf("cart_id" to this?.cartId, "vendor_id" to this?.vendor?.id)

    override fun trackError(cartId: String, vendorId: String) {
        track("Checkout Error", "cart_id" to cartId, "vendor_id" to vendorId)
    }

    override fun trackAction(cartId: String, vendorId: String) {
        track("Checkout Action", "cart_id" to cartId, "vendor_id" to vendorId)
    }

    override fun trackFieldChange(cartId: String, vendorId: String, currentDate: String) {
        track("Checkout Field Change", "cart_id" to cartId, "vendor_id" to vendorId, "current_date" to currentDate)
    }

    override fun trackFieldFocus(cartId: String, vendorId: String) {
        track("Checkout Field Focus", "cart_id" to cartId, "vendor_id" to vendorId)
    }

    override fun trackPaymentFailure(errorSource: String, cartId: String, errorCode: String, errorMessage: String) {
        track("Checkout Payment Failure", "error_source" to errorSource, "cart_id" to cartId, "error_code" to errorCode, "error_message" to errorMessage)
    }

    override fun trackCheckoutStep(cartId: String, vendorId: String) {
        track("Checkout Checkout Step", "cart_id" to cartId, "vendor_id" to vendorId)
    }

    override fun trackScreenView(cartId: String, vendorId: String) {
        track("Checkout Screen View", "cart_id" to cartId, "vendor_id" to vendorId)
    }

    override fun trackButtonClick(screenName: String, cartId: String, vendorId: String) {
        track("Checkout Button Click", "screen_name" to screenName, "cart_id" to cartId, "vendor_id" to vendorId)
    }

    override fun trackOrderSubmitted(orderSubmittedTrackingAttributes: OrderSubmittedTrackingAttributes) {
        track("Checkout Order Submitted")
    }

    override fun trackPaymentMethodSelected(orderInfo: OrderInfo, method: PaymentMethod?) {
        track("Checkout Payment Method Selected", *orderInfo.ids(), "method" to method?.paymentMethod)
    }

    override fun trackPaymentMethodChanged(orderInfo: OrderInfo, paymentMethod: PaymentMethod?, previousPaymentMethod: PaymentMethod?, isPayWithPointsAvailable: Boolean?, payWithPointsMonetaryValue: Double?, pointsRedeemedPayWithPoints: Double?) {
        track("Checkout Payment Method Changed", *orderInfo.ids(), "payment_method" to paymentMethod?.paymentMethod, "previous_payment_method" to previousPaymentMethod?.paymentMethod, "is_pay_with_points_available" to isPayWithPointsAvailable, "pay_with_points_monetary_value" to payWithPointsMonetaryValue, "points_redeemed_pay_with_points" to pointsRedeemedPayWithPoints)
    }

    override fun segmentDeliveryDateSelected(orderInfo: OrderInfo, deliveryDate: String, selectedDate: Long, dateAvailability: Pair<Boolean, Boolean>, deliveryDateSelection: DeliverySelection?, deliveryDateCalendarConfig: DeliveryDateCalendarConfig?, deliverySelectionConfig: DeliverySelectionConfig?) {
        track("Checkout Delivery Date Selected", *orderInfo.ids(), "delivery_date" to deliveryDate, "selected_date" to selectedDate)
    }

    override fun trackCheckoutEvent(deliveryInstructions: String, cartId: String, vendorId: String) {
        track("Checkout Checkout Event", "delivery_instructions" to deliveryInstructions, "cart_id" to cartId, "vendor_id" to vendorId)
    }

    override fun trackCheckoutAction(name: String, vendorId: String) {
        track("Checkout Checkout Action", "name" to name, "vendor_id" to vendorId)
    }

    override fun trackOrderCompleted(orderCompletedTrackingAttributes: OrderCompletedTrackingAttributes) {
        track("Checkout Order Completed")
    }

    override fun trackFreeGoodsShown(freeGoods: List<FreeGood>, cartId: String) {
        track("Checkout Free Goods Shown", "free_goods_count" to freeGoods.size, "cart_id" to cartId)
    }

    override fun trackToggle(bool: Boolean, pocId: String, country: String) {
        track("Checkout Toggle", "bool" to bool, "poc_id" to pocId, "country" to country)
    }

    override fun trackOrderDetails(screenName: String, orderInfo: OrderInfo, previousDeliveryDate: String, deliveryDate: String, accountId: String, deliveryType: String, dateAvailability: Pair<Boolean, Boolean>) {
        track("Checkout Order Details", "screen_name" to screenName, *orderInfo.ids(), "previous_delivery_date" to previousDeliveryDate, "delivery_date" to deliveryDate, "account_id" to accountId, "delivery_type" to deliveryType)
    }

    override fun trackOrderPlaced(orderInfo: OrderInfo?) {
        track("Checkout Order Placed", *orderInfo.ids())
    }

    override fun trackDeliveryOption(linkLabel: String, linkName: String, screenName: String) {
        track("Checkout Delivery Option", "link_label" to linkLabel, "link_name" to linkName, "screen_name" to screenName)
    }

    override fun trackFlag(bool: Boolean, checkboxLabel: String) {
        track("Checkout Flag", "bool" to bool, "checkbox_label" to checkboxLabel)
    }

    override fun trackPageView(vendorId: String?) {
        track("Checkout Page View", "vendor_id" to vendorId)
    }

    override fun trackPaymentOptionChanged(isEnabled: Boolean, pocId: String, country: String) {
        track("Checkout Payment Option Changed", "is_enabled" to isEnabled, "poc_id" to pocId, "country" to country)
    }

    override fun trackPaymentSuccess(buttonName: String, buttonLabel: String, screenName: String, referrer: String) {
        track("Checkout Payment Success", "button_name" to buttonName, "button_label" to buttonLabel, "screen_name" to screenName, "referrer" to referrer)
    }

    override fun trackDeliveryWindowsUpdate(pricingStateValue: OrderState, deliveryWindowStateValue: DeliveryWindowsState) {
        track("Checkout Delivery Windows Update")
    }

    override fun trackDeliveryWindowsLoaded(orderInfo: OrderInfo, deliveryWindowStateLoaded: DeliveryWindowsState.Loaded) {
        track("Checkout Delivery Windows Loaded", *orderInfo.ids())
    }

    override fun trackOrderInfo(orderInfo: OrderInfo?) {
        track("Checkout Order Info", *orderInfo.ids())
    }

}
