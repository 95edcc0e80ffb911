package unnamed

import com.dranero.android.checkout.entity.OrderSubmitResponseParams
import com.dranero.android.checkout.entity.OrderSubmitted

/**
 * The accepted order as the order-submitted screen shows it: the service's number, date and total,
 * with the vendor, fees and payment methods of what was ordered.
 */
class OrderSubmittedMapper : ListMapper<OrderSubmitResponseParams, OrderSubmitted>() {
    override fun mapItem(data: OrderSubmitResponseParams): OrderSubmitted = with(data.remoteResult) {
        OrderSubmitted(
            orderId = orderId,
            orderNumber = orderNumber,
            accountId = data.accountId,
            expectedDate = deliveryDate,
            paymentMethod = data.paymentMethod,
            total = total,
            vendor = data.orderInfo.vendor,
            totalItems = totalItems,
            totalQuantity = totalQuantity,
            // The points the order redeems, out of the account's balance.
            hasOnlyRedemption = data.orderInfo.summary.hasOnlyRedemption,
            totalPoints = data.orderInfo.summary.selectedPoints,
            previousBalance = data.orderInfo.summary.availablePoints,
            finalBalance = data.orderInfo.summary.availablePoints - data.orderInfo.summary.selectedPoints
        )
    }
}
