/*
 * Implements CheckoutNavigation over a NavController. Navigate methods move to destinations built
 * by the DeliveryFlow, OrderFlow, Payment and Global direction objects. Screens exchange results
 * as values stored under string keys: set methods write a key through setResult, which then calls
 * h0(), and observe methods read the same key through observeResult. Most navigate methods call
 * clearAllState first, which calls k() for every RESULT_KEYS entry. navigateToSubClients,
 * navigateToTermsOfSales, navigateToFreeGoods and both payment navigations skip that step.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.navigation.NavController

import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupDateConfig
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.PurchaseOrderDetailConfig
import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales

class OrderFlowNavigator(private val navController: NavController) : CheckoutNavigation {

    private companion object {
        /**
         * These are the only keys clearAllState passes to k(). A new result key used with
         * setResult or observeResult must be added here too, or clearAllState will not reach it.
         * payment_result is observed in this class but never written by it.
         */
        val RESULT_KEYS = listOf(
            "arg_selected_date",
            "proceed_without_date",
            "arg_free_goods_completed",
            "arg_po_detail_completed",
            "payment_result",
            "arg_sub_client_completed",
            "arg_selected_pickup",
        )
    }

    /**
     * T is inferred from the caller's declared type, for example LiveData<OrderInfo> for
     * arg_selected_date. Every writer of a key must therefore use the type its observer expects.
     */
    fun <T> observeResult(key: String): MutableLiveData<T>? {
        // Returns null when B()'s lifecycle is DESTROYED. If B() or i() yields null, the safe
        // calls also make the result null.
        return if (navController.B()?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            navController.B()?.i()
                ?.h(key)
        } else {
            null
        }
    }

    // Hands the result to the previous back stack entry and returns to it.
    fun setResult(key: String, result: Any?) {
        // The value is written through J() before h0() runs. If J() or i() is null the write is
        // skipped, but h0() still runs.
        navController.J()?.i()?.n(key, result)
        navController.h0()
    }

    override fun navigateToDeliveryOptions() {
        clearAllState()
        navController.navigateTo(DeliveryFlowDirections.toDeliveryOptions())
    }

    override fun navigateToOrderFlowDetailsOrDefault(info: OrderInfo?) {
        clearAllState()
        // A null info becomes a default OrderInfo(), so the destination always receives a non-null
        // argument.
        navController.navigateTo(OrderFlowDirections.toOrderDetails(info ?: OrderInfo()))
    }

    override fun navigateToDeliverySelection(deliverySelectionConfig: DeliverySelectionConfig) {
        clearAllState()
        navController.navigateTo(DeliveryFlowDirections.toDeliverySelection(deliverySelectionConfig))
    }

    override fun observeSubClientCompleted(): LiveData<OrderInfo>? = observeResult("arg_sub_client_completed")

    override fun observeProceedWithoutDate(): LiveData<Boolean>? = observeResult("proceed_without_date")

    override fun navigateToOrderReview(orderInfo: OrderInfo) {
        clearAllState()
        navController.navigateTo(DeliveryFlowDirections.toOrderReview(orderInfo))
    }

    override fun navigateToSubClients() {
        navController.navigateTo(OrderFlowDirections.toSubClients())
    }

    override fun setFreeGoodsCompleted() {
        setResult("arg_free_goods_completed", true)
    }

    override fun setPoDetailCompleted(config: PurchaseOrderDetailConfig?) {
        // A null config calls h0() without writing anything, so observePoDetailCompleted gets no
        // value. A non-null config goes through setResult.
        when (config) {
            null -> navController.h0()
            else -> setResult("arg_po_detail_completed", config)
        }
    }

    override fun setSelectedDate(resultOrderInfo: OrderInfo) {
        setResult("arg_selected_date", resultOrderInfo)
    }

    override fun observeFreeGoodsCompleted(): LiveData<Boolean>? = observeResult("arg_free_goods_completed")

    override fun navigateToTermsOfSales(termsOfSales: TermsOfSales) {
        navController.navigateTo(DeliveryFlowDirections.toTermsOfSales(termsOfSales))
    }

    override fun observePoDetailCompleted(): LiveData<PurchaseOrderDetailConfig>? {
        return observeResult("arg_po_detail_completed")
    }

    override fun setSelectedPickup(pickupInfo: PickupInfo) {
        setResult("arg_selected_pickup", pickupInfo)
    }

    override fun navigateToPaymentMethods(vendorId: String, cartId: String) {
        navController.navigateTo(PaymentDirections.toPaymentMethods(vendorId, cartId))
    }

    override fun navigateToOrderDeliveryOptions() {
        clearAllState()
        navController.navigateTo(OrderFlowDirections.toDeliveryOptions())
    }

    /**
     * The pair holds a PaymentResult and a Boolean. This class only reads this key; no method here
     * writes it.
     */
    override fun observePaymentResult(): LiveData<Pair<PaymentResult, Boolean>>? {
        return observeResult("payment_result")
    }

    override fun navigateToDeliveryDateCalendar(deliveryDateCalendarConfig: DeliveryDateCalendarConfig) {
        clearAllState()
        navController.navigateTo(DeliveryFlowDirections.toDeliveryDateCalendar(deliveryDateCalendarConfig))
    }

    override fun navigateToOrderFlowReview(orderInfo: OrderInfo) {
        clearAllState()
        navController.navigateTo(OrderFlowDirections.toOrderReview(orderInfo))
    }

    override fun navigateToVendorDetails(vendorId: String, isSystemInDarkMode: Boolean) {
        clearAllState()
        navController.navigateTo(DeliveryFlowDirections.toVendorDetails(vendorId, isSystemInDarkMode))
    }

    override fun navigateToOrderDeliveryDateCalendar(deliveryDateCalendarConfig: DeliveryDateCalendarConfig) {
        clearAllState()
        navController.navigateTo(OrderFlowDirections.toDeliveryDateCalendar(deliveryDateCalendarConfig))
    }

    override fun navigateToOrderDeliverySelection(deliverySelectionConfig: DeliverySelectionConfig) {
        clearAllState()
        navController.navigateTo(OrderFlowDirections.toDeliverySelection(deliverySelectionConfig))
    }

    override fun navigateToPickupDate(
        cartId: String,
        accountId: String,
        vendorId: String,
        priorityPickupDate: PickupDate?
    ) {
        // Packs the four arguments into one PickupDateConfig in this order; priorityPickupDate may
        // be null.
        clearAllState()
        navController.navigateTo(
            OrderFlowDirections.toPickupDate(
                PickupDateConfig(
                    cartId,
                    accountId,
                    vendorId,
                    priorityPickupDate
                )
            )
        )
    }

    override fun navigateToFreeGoods() {
        navController.navigateTo(OrderFlowDirections.toFreeGoods())
    }

    override fun navigateToOrderDetails(orderInfo: OrderInfo) {
        clearAllState()
        navController.navigateTo(DeliveryFlowDirections.toOrderDetails(orderInfo))
    }

    /**
     * This has the same effect as confirmProceedWithoutDate: both write true under
     * proceed_without_date and then call h0().
     */
    override fun proceedWithoutDate() {
        setResult("proceed_without_date", true)
    }

    override fun navigateToPaymentSummary(vendorId: String, cartId: String) {
        navController.navigateTo(
            PaymentDirections.toPaymentSummary(vendorId, cartId)
        )
    }

    override fun navigateToHome() {
        clearAllState()
        navController.navigateTo(GlobalDirections.toHome())
    }

    /**
     * Returns an empty string when D() or u() is null; otherwise it returns toString() of u()'s
     * result.
     */
    override fun getCurrentDestinationLabel(): String = navController.D()?.u()?.toString().orEmpty()

    override fun clearAllState() {
        // A DESTROYED B() stops clearing early. A null B() passes this check, and the safe calls
        // in the loop then do nothing.
        if (navController.B()?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        // B() is called again for each key instead of being read once.
        RESULT_KEYS.forEach { key -> navController.B()?.i()?.k(key) }
    }

    override fun navigateToPurchaseOrderNumber(vendorId: String, isInStockFlow: Boolean, featureFlags: FeatureFlags) {
        clearAllState()
        // Only featureFlags.poNumberFlags is forwarded, and the argument order differs from the
        // parameter order: vendorId, then flags, then isInStockFlow.
        navController.navigateTo(
            OrderFlowDirections.toPurchaseOrderNumber(
                vendorId, featureFlags.poNumberFlags, isInStockFlow
            )
        )
    }

    override fun observeSelectedPickup(): LiveData<PickupInfo>? {
        return observeResult("arg_selected_pickup")
    }

    override fun navigateToOrderFlowDetails(orderInfo: OrderInfo) {
        clearAllState()
        navController.navigateTo(OrderFlowDirections.toOrderDetails(orderInfo))
    }

    override fun setSubClientCompleted(orderInfo: OrderInfo) {
        setResult("arg_sub_client_completed", orderInfo)
    }

    override fun observeSelectedDate(): LiveData<OrderInfo>? {
        return observeResult("arg_selected_date")
    }

    override fun navigateBack() {
        // Calls h0() without writing a result and without calling clearAllState.
        navController.h0()
    }

    override fun confirmProceedWithoutDate() {
        setResult("proceed_without_date", true)
    }

    override fun navigateToOrderDetailsOrDefault(info: OrderInfo?) {
        clearAllState()
        // Uses the same null fallback as navigateToOrderFlowDetailsOrDefault but targets
        // DeliveryFlowDirections.
        navController.navigateTo(DeliveryFlowDirections.toOrderDetails(info ?: OrderInfo()))
    }
}
