package unnamed

import androidx.lifecycle.LiveData
import com.dranero.android.beesdatasource.datasource.checkout.model.PickupDate
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import com.dranero.android.checkout.entity.DeliveryDateCalendarConfig
import com.dranero.android.checkout.entity.DeliverySelectionConfig
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.PurchaseOrderDetailConfig
import com.dranero.android.checkout.entity.remoteconfig.TermsOfSales

/**
 * The checkout's own steps: which checkout screen the router opens, the steps the checkout screen
 * opens, and what each step hands back (null while the screen has no back-stack entry).
 */
interface CheckoutNavigation {

    val proceedWithoutDateEvent: LiveData<Boolean>?
    val freeGoodsSelectedEvent: LiveData<OrderInfo>?
    val freeGoodsCancelledEvent: LiveData<Boolean>?
    val paymentResultEvent: LiveData<Pair<PaymentResult, Boolean>>?
    val poDetailsEvent: LiveData<PurchaseOrderDetailConfig>?
    val subClientSelectedEvent: LiveData<OrderInfo>?
    val pickupSelectedEvent: LiveData<PickupInfo>?
    val deliveryDateSelectedEvent: LiveData<OrderInfo>?

    /** The HexaDsm checkout of the cart, in the router's place. */
    fun navigateToHome(cartId: String, vendorId: String)

    /** The classic checkout of the cart, in the router's place. */
    fun navigateToLogin(cartId: String, vendorId: String)

    fun navigateToPaymentSelection()
    fun openFreeGoods(orderInfo: OrderInfo)
    fun navigateToDeliveryWindows()
    fun openTermsOfSales(termsOfSales: TermsOfSales)
    fun openPoDetail(vendorId: String, isPoNumberRequired: Boolean)
    fun openDeliverySelection(deliverySelectionConfig: DeliverySelectionConfig)
    fun navigateToCalendar(deliveryDateCalendarConfig: DeliveryDateCalendarConfig)
    fun openSubClients(orderInfo: OrderInfo)
    fun openSubClientChange(orderInfo: OrderInfo)

    /** The seller's pickup dates for the account, the one chosen so far marked. */
    fun openPickup(vendorId: String, accountId: String, cartId: String, pickupDate: PickupDate?)

    /** From the pickup step back to the checkout with the pickup day and place chosen. */
    fun finishPickup(pickupInfo: PickupInfo)

    /** Back to the screen under this step. */
    fun navigateBack()

    /** The checkout's title, for a step's own toolbar. */
    fun getToolbarTitle(): String

    /** From the PO form back to the checkout with the details entered (null: none kept). */
    fun finishPurchaseOrderDetail(purchaseOrderDetailConfig: PurchaseOrderDetailConfig?)

    /** From the free-goods step back to the checkout with the free goods taken on the order. */
    fun finishFreeGoods(orderInfo: OrderInfo)

    /** From the delivery calendar back to the checkout with the order priced on the day chosen. */
    fun returnWithOrderInfo(orderInfo: OrderInfo)

    /** From the sub-client step back to the checkout with the order made out for the one chosen. */
    fun setSubClientCompleted(orderInfo: OrderInfo)

    /** From the classic no-delivery-date step back to the checkout, with no result. */
    fun exitDeliveryWindow()

    /** From the no-delivery-date step back to the checkout, which goes on without a date. */
    fun navigateFromEmptyDeliveryWindow()

    /** The generic error page in the place of the step that failed. */
    fun navigateToGenericError()

    /** From the generic error page back to the screen under it. */
    fun navigateFromGenericError()
}
