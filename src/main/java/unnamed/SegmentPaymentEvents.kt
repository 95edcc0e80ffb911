/*
 * Builds Segment analytics events for the checkout payment-method screen. Each builder fills in
 * caller-supplied ids together with fixed referrer, screen name and other values, then calls
 * build.
 */
package unnamed

import com.segment.generated.PaymentMethodSelected
import com.segment.generated.PaymentMethodStarted
import com.segment.generated.PaymentMethodViewed

object SegmentPaymentEvents {

    fun buildPaymentMethodSelected(
        accountId: String,
        cartId: String,
        vendorId: String,
        paymentMethod: String
    ): PaymentMethodSelected {
        // The payment fee is always reported as 0.0, and the store id and tag icon are fixed
        // constants regardless of the inputs.
        return PaymentMethodSelected.Builder()
            .accountId(accountId)
            .cartId(cartId)
            .paymentMethod(paymentMethod)
            .paymentFee(0.0)
            .referrer("Checkout_page")
            .screenName("payment_method")
            .storeId("")
            .tagIcon("")
            .vendorId(vendorId)
            .valueStream("CART_CHECKOUT")
            .build()
    }

    fun buildPaymentMethodStarted(cartId: String) =
        PaymentMethodStarted.Builder()
            .cartId(cartId)
            .referrer("Checkout_page")
            .screenName("payment_method")
            .build()

    /**
     * The nullable pay-with-points flag and points balance are passed to the builder exactly as
     * given.
     */
    fun buildPaymentMethodViewed(
        cartId: String,
        isPayWithPointsAvailable: Boolean?,
        pointsBalance: String?
    ) =
        PaymentMethodViewed.Builder()
            .cartId(cartId)
            .referrer("Checkout_page")
            .screenName("payment_method")
            .isPayWithPointsAvailable(isPayWithPointsAvailable)
            .pointsBalance(pointsBalance)
            .storeId("")
            .build()
}
