/*
 * Declares the checkout submission that posts an account's order with its payment methods,
 * optional pickup and points.
 */
package unnamed

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

interface OrderSubmitProviderApi {
    /**
     * Unlike the use case, pickupInfo and payWithPoints have no defaults here.
     */
    suspend fun postCheckout(
        orderInfo: OrderInfo,
        accountId: String,
        paymentMethod: List<PaymentMethod>,
        pickupInfo: PickupInfo?,
        payWithPoints: Int?
    ): CheckoutResult<OrderSubmitted>
}
