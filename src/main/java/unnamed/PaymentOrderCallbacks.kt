/*
 * Callbacks for payment order events: clearing, completion, order updates, payment failure, and a
 * payment result whose redirect URL may be null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.payment.models.datatransfer.OrderInfoDataTransfer

public interface PaymentOrderCallbacks {
    public fun onCleared()

    public fun onComplete()

    public fun onOrdersUpdated(orderInfo: Array<OrderInfoDataTransfer>)

    public fun onPaymentFailed(ordersId: String, message: String)

    public fun onPaymentResult(redirectUrl: String?, ordersId: String, message: String)
}
