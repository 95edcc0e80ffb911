/*
 * Bundles the cart tray callbacks; closeTray suspends, so it must be called from a coroutine.
 */
package unnamed

data class CartTrayContentActions(
    val trackAlertDialogRemoveAllItemsOpened: () -> Unit,
    val trackAlertDialogRemoveAllItemsCancelled: () -> Unit,
    val removeAllItems: (String) -> Unit,
    val proceedToCheckout: () -> Unit,
    val closeTray: suspend () -> Unit
)
