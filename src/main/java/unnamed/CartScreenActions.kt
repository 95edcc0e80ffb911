/*
 * Groups a selector-click callback and the cart navigation callbacks into one value.
 */
package unnamed

data class CartScreenActions(
    val selectorContainerClickListener: () -> Unit,
    val cartNavigationListener: CartNavCallbacks
)
