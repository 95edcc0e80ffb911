package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.TaxesFields
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

/**
 * A priced cart with what checkout asked for it: the delivery, the payment methods, the cart's lines
 * and the summary amounts to show even when zero.
 */
data class PricingSimulationData(
    val pricing: Pricing?,
    val deliveryDate: String,
    val deliveryWindowId: String,
    val paymentMethod: PaymentMethod?,
    val previousPaymentMethod: PaymentMethod?,
    val cartItems: List<CartItem>,
    val showZeroValues: List<TaxesFields>
)
