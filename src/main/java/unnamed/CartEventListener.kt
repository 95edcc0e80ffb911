/*
 * Callback contract for cart item changes, dismissing the view and opening the cart.
 */
package unnamed

interface CartEventListener {
    fun onItemChanged(
        itemUuid: String,
        offerId: String,
        storeType: String,
        isCartInstantErrorReporting: Boolean
    )
    fun onDismiss()
    fun openCart()
}
