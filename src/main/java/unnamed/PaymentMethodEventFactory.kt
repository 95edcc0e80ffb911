/*
 * Builds the Segment events for the checkout page's payment method step from the order details.
 * createPaymentMethodConfirmed reports the chosen and previously chosen methods with the order
 * summary's amounts and the points figures passed in. createPaymentMethodUpdated reports only the
 * newly chosen method and its fee. Both fix referrer and screen name to checkout_page and send an
 * empty store ID.
 */
package unnamed

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.segment.generated.PaymentMethodConfirmed
import com.segment.generated.PaymentMethodUpdated

/**
 * Builds the checkout's payment-method events from the order and the methods chosen, the methods
 * under their Segment names.
 */
internal object PaymentMethodEventFactory {

    @Suppress("LongParameterList")
    fun createPaymentMethodConfirmed(
        orderInfo: OrderInfo,
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        isPayWithPointsAvailable: Boolean?,
        payWithPointsMonetaryValue: Double?,
        pointsRedeemedPayWithPoints: Double?,
        currency: String?
    ): PaymentMethodConfirmed =
        PaymentMethodConfirmed.Builder()
            .accountId(orderInfo.accountId)
            .cartId(orderInfo.cartId)
            .currency(currency)
            .discount(orderInfo.orderSummary?.discount?.toDouble())
            .isPayWithPointsAvailable(isPayWithPointsAvailable)
            .originalPaymentMethod(previousPaymentMethod?.segmentPaymentMethod)
            .payWithPointsMonetaryValue(payWithPointsMonetaryValue)
            .paymentFee(orderInfo.orderSummary?.paymentMethodFee?.toDouble())
            .paymentMethod(paymentMethod?.segmentPaymentMethod)
            .pocId(orderInfo.accountId)
            .pointsRedeemedPayWithPoints(pointsRedeemedPayWithPoints)
            .referrer("checkout_page")
            .revenue(orderInfo.orderSummary?.subtotal?.toDouble())
            .screenName("checkout_page")
            .shipping(orderInfo.orderSummary?.deliveryFee?.toDouble())
            .storeId("")
            .tax(orderInfo.orderSummary?.tax?.toDouble())
            .total(orderInfo.orderSummary?.total?.toDouble())
            .vendorId(orderInfo.vendor.id)
            .build()

    /**
     * Unlike the confirmed event, this one carries no amounts beyond the payment fee and no
     * previous method, and it sends an empty value stream.
     */
    fun createPaymentMethodUpdated(orderInfo: OrderInfo, paymentMethod: PaymentMethod?): PaymentMethodUpdated =
        PaymentMethodUpdated.Builder()
            .accountId(orderInfo.accountId)
            .cartId(orderInfo.cartId)
            .paymentFee(orderInfo.orderSummary?.paymentMethodFee?.toDouble())
            .paymentMethod(paymentMethod?.segmentPaymentMethod)
            .referrer("checkout_page")
            .screenName("checkout_page")
            .storeId("")
            .valueStream("")
            .vendorId(orderInfo.vendor.id)
            .build()
}
