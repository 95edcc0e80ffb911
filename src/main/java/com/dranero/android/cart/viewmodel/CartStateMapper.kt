package com.dranero.android.cart.viewmodel

/**
 * Maps an event to the cart state it leads to,
 * or null when the event has no state of its own.
 */
internal fun CartEvent.mapToCartState(
    isPersistentCart: Boolean,
    sellerQuantity: Int
): CartViewModel.CartState? {
    // ShowLocalOrderItems has no branch and falls to null.
    return when (this) {
        is CartEvent.ErrorEvent -> CartViewModel.CartState.Error(throwable.message ?: "Something went wrong")
        is CartEvent.NetworkErrorEvent -> CartViewModel.CartState.NetworkError
        CartEvent.Retry -> CartViewModel.CartState.Retry
        is CartEvent.SuccessApi -> CartViewModel.CartState.Success
        is CartEvent.TriggerUpdate -> CartViewModel.CartState.Update
        is CartEvent.Refresh -> CartViewModel.CartState.Empty(isPersistentCart)
        is CartEvent.DeletedCart -> {
            when {
                // ShowEmpties needs exactly one seller and the flag; zero or several sellers give
                // Empty.
                sellerQuantity == 1 && this.displayEmptiesOnEmptyCart -> CartViewModel.CartState.ShowEmpties
                else -> CartViewModel.CartState.Empty(isPersistentCart)
            }
        }
        else -> null
    }
}
