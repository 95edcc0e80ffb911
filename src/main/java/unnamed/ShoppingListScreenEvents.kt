/*
 * Bundles the shopping list screen's callbacks: a list-action handler plus three quantity
 * callbacks returning setup props, quantifier props, or a Boolean.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps

data class ShoppingListScreenEvents(
    val onEvent: (ProductListAction) -> Unit,
    val onQuantitySetupEvent: (QuantityEvent) -> QuantityProps?,
    val onQuantityValueEvent: (OnQuantifierProps) -> AddQuantifierProps,
    val onQuantityChangedEvent: (ProductSelectionEvent) -> Boolean
)
