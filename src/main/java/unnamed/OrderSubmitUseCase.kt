/*
 * Contract for submitting a checkout for an account using a list of payment methods. Pickup
 * details and points payment are optional and default to null. The result comes wrapped in
 * CheckoutResult.
 */
package unnamed

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSubmitted
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

interface OrderSubmitUseCase {
    suspend fun postCheckout(
        orderInfo: OrderInfo,
        accountId: String,
        paymentMethod: List<PaymentMethod>,
        pickupInfo: PickupInfo? = null,
        payWithPoints: Int? = null
    ): CheckoutResult<OrderSubmitted>
}
