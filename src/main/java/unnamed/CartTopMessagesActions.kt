/*
 * Bundles the three click callbacks used by the cart's top messages.
 */
package unnamed

import com.dranero.android.cart.entity.CheckoutMessage

data class CartTopMessagesActions (
    val onAdvancedDateClick : () -> Unit,
    val onAccountNavigationClick : (CheckoutMessage) -> Unit,
    val onZeroOrderButtonClick: () -> Unit
)
