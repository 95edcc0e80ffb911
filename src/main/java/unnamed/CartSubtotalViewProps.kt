/*
 * Bundles the subtotal text, optional delivery message, checkout flag and running pricing state
 * for a subtotal view.
 */
package unnamed

import com.dranero.android.cartcheckout.commons.customviews.RunningPricingState

data class CartSubtotalViewProps(
    val subtotalValue: String,
    val deliveryMessage: String?,
    val canProceedToCheckout: Boolean,
    val runningPricingState: RunningPricingState
)
