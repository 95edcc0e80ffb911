/*
 * Moves the checkout between its screens with one NavController and carries results back between
 * them. A step finishes by writing its result into the previous back-stack entry's saved state and
 * then popping, so the screen under it becomes current. That screen reads the result through the
 * event properties, which look up the same key on the current entry. Opening the checkout replaces
 * the router screen, and the error screen replaces whichever screen was showing.
 */
package com.dranero.android.checkout.core

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.checkout.R
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupDateConfig
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.PurchaseOrderDetailConfig
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales
import unnamed.CheckoutNavigation

/**
 * The checkout's steps over the screen's NavController. A step hands its result back to the
 * checkout screen's back-stack entry under its key.
 */
class CheckoutNavigator(private val navController: NavController) : CheckoutNavigation {

    /**
     * Looked up anew on each read, against whichever entry is current at that moment, and null
     * when there is none. The saved state keeps a value until it is removed, so a new observer
     * receives the last one again.
     */
    private fun <T> result(key: String): LiveData<T>? =
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData(key)

    /**
     * Each event only reads its key, and the matching finish method below writes it: for example,
     * finishPickup writes PICKUP_SELECTED, which pickupSelectedEvent then delivers.
     */
    override val proceedWithoutDateEvent: LiveData<Boolean>? get() = result(PROCEED_WITHOUT_DATE)
    override val freeGoodsSelectedEvent: LiveData<OrderInfo>? get() = result(FREE_GOODS_COMPLETED)
    override val freeGoodsCancelledEvent: LiveData<Boolean>? get() = result(FREE_GOODS_CANCELLED)
    override val paymentResultEvent: LiveData<Pair<PaymentResult, Boolean>>? get() = result(PAYMENT_RESULT)
    override val poDetailsEvent: LiveData<PurchaseOrderDetailConfig>? get() = result(PO_DETAIL_COMPLETED)
    override val subClientSelectedEvent: LiveData<OrderInfo>? get() = result(SUB_CLIENT_COMPLETED)
    override val pickupSelectedEvent: LiveData<PickupInfo>? get() = result(PICKUP_SELECTED)
    override val deliveryDateSelectedEvent: LiveData<OrderInfo>? get() = result(DATE_SELECTED)

    /**
     * Pops up to and including the router, so Back from the checkout leaves it instead of
     * returning to the router. The two ids reach the screen as its cartId and vendorId arguments.
     */
    private fun openCheckout(destination: Int, cartId: String, vendorId: String) {
        navController.navigate(
            destination,
            bundleOf("cartId" to cartId, "vendorId" to vendorId),
            navOptions { popUpTo(R.id.checkoutRouterFragment) { inclusive = true } }
        )
    }

    /**
     * Home opens the HexaDsm checkout and login opens the classic one, both with the same
     * arguments and the same pop.
     */
    override fun navigateToHome(cartId: String, vendorId: String) =
        openCheckout(R.id.checkoutContentHexaDsmFragment, cartId, vendorId)

    override fun navigateToLogin(cartId: String, vendorId: String) =
        openCheckout(R.id.checkoutContentFragment, cartId, vendorId)

    /** A payment result of an earlier pass is dropped before the payment selection opens. */
    override fun navigateToPaymentSelection() {
        navController.currentBackStackEntry?.savedStateHandle?.remove<Any>(PAYMENT_RESULT)
    }

    override fun openFreeGoods(orderInfo: OrderInfo) =
        navController.navigate(R.id.freeGoodsSelectionEditFragment, bundleOf("orderInfo" to orderInfo))

    /**
     * The delivery-window step of the checkout that asks: the HexaDsm checkout's no-delivery-date step (asked
     * when the seller has no delivery date and the order may go without one), else the classic one.
     */
    override fun navigateToDeliveryWindows() = navController.navigate(
        if (navController.currentDestination?.id == R.id.checkoutContentHexaDsmFragment) {
            // Chosen only when the HexaDsm checkout screen is current; a null destination or any
            // other screen takes the classic step.
            R.id.deliveryWindowEmptyHexaDsmFragment
        } else {
            R.id.deliveryWindowEmptyFragment
        }
    )

    override fun exitDeliveryWindow() {
        navController.popBackStack()
    }

    override fun openTermsOfSales(termsOfSales: TermsOfSales) =
        navController.navigate(R.id.termsOfSalesFragment, bundleOf("termsOfSales" to termsOfSales))

    /**
     * The flag travels under the key hasPONumberRequired, so the detail screen has to read it by
     * that exact name.
     */
    override fun openPoDetail(vendorId: String, isPoNumberRequired: Boolean) =
        navController.navigate(
            R.id.purchaseOrderDetailFragment,
            bundleOf("vendorId" to vendorId, "hasPONumberRequired" to isPoNumberRequired)
        )

    override fun openDeliverySelection(deliverySelectionConfig: DeliverySelectionConfig) =
        navController.navigate(R.id.deliveryDateListFragment, bundleOf("deliverySelectionConfig" to deliverySelectionConfig))

    override fun navigateToCalendar(deliveryDateCalendarConfig: DeliveryDateCalendarConfig) =
        navController.navigate(R.id.deliveryCalendarFragment, bundleOf("calendarConfig" to deliveryDateCalendarConfig))

    override fun openSubClients(orderInfo: OrderInfo) =
        navController.navigate(R.id.subClientFragment, bundleOf("orderInfo" to orderInfo))

    /**
     * Changing the sub-client opens the same screen, with the same argument, as choosing one.
     */
    override fun openSubClientChange(orderInfo: OrderInfo) = openSubClients(orderInfo)

    /**
     * The four values travel together as one PickupDateConfig, and pickupDate may be null.
     */
    override fun openPickup(vendorId: String, accountId: String, cartId: String, pickupDate: PickupDate?) =
        navController.navigate(
            R.id.pickupDateFragment,
            bundleOf("pickupDateConfig" to PickupDateConfig(cartId, accountId, vendorId, pickupDate))
        )

    override fun finishPickup(pickupInfo: PickupInfo) {
        // This is set before popping because after the pop the previous entry is no longer the
        // screen below, and the result would land on the wrong entry.
        navController.previousBackStackEntry?.savedStateHandle?.set(PICKUP_SELECTED, pickupInfo)
        navController.popBackStack()
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    override fun getToolbarTitle(): String = navController.context.getString(R.string.checkout_title)

    override fun finishPurchaseOrderDetail(purchaseOrderDetailConfig: PurchaseOrderDetailConfig?) {
        // With no config nothing is written, so the checkout sees no new PO details and keeps any
        // value it already had.
        purchaseOrderDetailConfig?.let { navController.previousBackStackEntry?.savedStateHandle?.set(PO_DETAIL_COMPLETED, it) }
        navController.popBackStack()
    }

    override fun finishFreeGoods(orderInfo: OrderInfo) {
        navController.previousBackStackEntry?.savedStateHandle?.set(FREE_GOODS_COMPLETED, orderInfo)
        navController.popBackStack()
    }

    override fun returnWithOrderInfo(orderInfo: OrderInfo) {
        navController.previousBackStackEntry?.savedStateHandle?.set(DATE_SELECTED, orderInfo)
        navController.popBackStack()
    }

    override fun setSubClientCompleted(orderInfo: OrderInfo) {
        navController.previousBackStackEntry?.savedStateHandle?.set(SUB_CLIENT_COMPLETED, orderInfo)
        navController.popBackStack()
    }

    override fun navigateFromEmptyDeliveryWindow() {
        // Leaving the empty delivery-window step this way tells the checkout to go on without a
        // date.
        navController.previousBackStackEntry?.savedStateHandle?.set(PROCEED_WITHOUT_DATE, true)
        navController.popBackStack()
    }

    /**
     * Pops the current screen inclusively, so the error screen takes its place and Back from it
     * returns to the screen before. With no current destination, nothing is popped.
     */
    override fun navigateToGenericError() = navController.navigate(
        R.id.genericErrorScreenFragment,
        null,
        navOptions { navController.currentDestination?.let { popUpTo(it.id) { inclusive = true } } }
    )

    override fun navigateFromGenericError() {
        navController.popBackStack()
    }

    private companion object {
        /**
         * The keys are plain strings shared by the writer and the reader, so two steps using the
         * same key would overwrite each other's result.
         */
        const val PROCEED_WITHOUT_DATE = "proceed_without_date"
        const val FREE_GOODS_COMPLETED = "arg_free_goods_completed"
        const val FREE_GOODS_CANCELLED = "arg_free_goods_cancelled"
        /** The key the payment gateway hands its result back under (`GatewayWebViewFragment`, `GatewayShowError`). */
        const val PAYMENT_RESULT = "bank_payment_result_key"
        const val PO_DETAIL_COMPLETED = "arg_po_detail_completed"
        const val SUB_CLIENT_COMPLETED = "arg_sub_client_completed"
        const val PICKUP_SELECTED = "arg_selected_pickup"
        const val DATE_SELECTED = "arg_selected_date"
    }
}
