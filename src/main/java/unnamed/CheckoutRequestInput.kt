package unnamed

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.PickupInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

/**
 * What an order request is built from: the priced order, the payment method chosen, the pickup
 * (none for delivery) and the points to pay with.
 */
data class CheckoutRequestInput(
    val orderInfo: OrderInfo,
    val selectedPaymentMethod: PaymentMethod?,
    val pickupInfo: PickupInfo?,
    val usePoints: Int? = null
)
