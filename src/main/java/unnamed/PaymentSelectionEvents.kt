/*
 * Builds the three Segment events of the payment method screen (started, viewed and selected),
 * each tagged with screen name payment_method and referrer checkout_page.
 */
package unnamed

import com.segment.generated.PaymentMethodSelected
import com.segment.generated.PaymentMethodStarted
import com.segment.generated.PaymentMethodViewed

/**
 * The payment selection screen's Segment events, each from the checkout page.
 */
object PaymentSelectionEvents {

    private const val SCREEN_NAME = "payment_method"
    private const val REFERRER = "checkout_page"

    /**
     * Carries only the cart ID besides the fixed screen name and referrer.
     */
    fun paymentSelectionStarted(cartId: String): PaymentMethodStarted =
        PaymentMethodStarted.Builder().cartId(cartId).referrer(REFERRER).screenName(SCREEN_NAME).build()

    /**
     * Points availability and balance are passed through as given and may be null; store ID is
     * always sent empty.
     */
    fun paymentSelectionViewed(cartId: String, isPayWithPointsAvailable: Boolean?, pointsBalance: String?): PaymentMethodViewed =
        PaymentMethodViewed.Builder()
            .cartId(cartId)
            .isPayWithPointsAvailable(isPayWithPointsAvailable)
            .pointsBalance(pointsBalance)
            .referrer(REFERRER)
            .screenName(SCREEN_NAME)
            .storeId("")
            .build()

    /**
     * The only one of the three carrying account and vendor IDs; value stream and store ID are
     * sent empty.
     */
    fun paymentMethodSelected(accountId: String, cartId: String, vendorId: String, paymentMethod: String): PaymentMethodSelected =
        PaymentMethodSelected.Builder()
            .accountId(accountId)
            .cartId(cartId)
            .paymentMethod(paymentMethod)
            .referrer(REFERRER)
            .screenName(SCREEN_NAME)
            .storeId("")
            .valueStream("")
            .vendorId(vendorId)
            .build()
}
