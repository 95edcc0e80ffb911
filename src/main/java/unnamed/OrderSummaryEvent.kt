/*
 * Closed set of order summary events; two carry an OrderInfo and compare by it.
 */
package unnamed

import com.dranero.android.checkout.entity.OrderInfo

sealed class OrderSummaryEvent {
    object Back : OrderSummaryEvent()
    object Close : OrderSummaryEvent()
    data class ShowSubClients(val orderInfo: OrderInfo) : OrderSummaryEvent()
    data class ButtonSelect(val orderInfo: OrderInfo) : OrderSummaryEvent()
}
