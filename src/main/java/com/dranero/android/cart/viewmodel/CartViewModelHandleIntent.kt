/*
 * Dispatches each cart intent to the matching CartViewModel handler, unpacking the intent's fields
 * into that handler's arguments. Intents without a payload are matched by value, while intents
 * carrying data use is checks and pass their properties straight through.
 */
package com.dranero.android.cart.viewmodel

import com.dranero.android.cart.viewmodel.CartViewModel.CartIntent

internal suspend fun CartViewModel.handleIntent(intent: CartIntent) {
    when (intent) {
        is CartIntent.SetupSeller -> setupSeller(intent.sellerId, intent.sellerName)
        is CartIntent.RemoveItem -> removeItem(intent.item, intent.method)
        is CartIntent.UpdateQuantity -> updateQuantity(intent.item, intent.quantity)
        CartIntent.ReloadCart -> reloadCart()
        CartIntent.Refresh -> refresh()
        is CartIntent.RemoveAllItems -> removeAllItems(intent.sellerId)
        is CartIntent.SaveEmpties -> {
            // Named arguments keep the five SaveEmpties values bound to the intended parameters
            // whatever order they are listed in.
            saveEmpties(
                sellerId = intent.sellerId,
                quantity = intent.quantity,
                isEnabled = intent.isEnabled,
                position = intent.position,
                data = intent.data
            )
        }
        is CartIntent.SegmentButtonClicked -> segmentButtonClicked(
            sellerId = intent.sellerId,
            success = intent.success
        )
        CartIntent.ResumeCart -> resumeCart()
        CartIntent.StartCheckout -> startCheckout()
        // The intent carries no list; the items are read from CartViewModel.cartItems() at the
        // moment the intent is handled.
        CartIntent.ClearCartItems -> clearCartItems(CartViewModel.cartItems())
        is CartIntent.CheckoutClicked -> checkoutClicked()
        is CartIntent.SetUpMessageNavigators -> setUpMessageNavigators(intent.message)
        is CartIntent.RemoveRewardsProduct -> removeRewardsProduct(intent.sellerId)
        CartIntent.ViewLoaded -> viewLoaded()
    }
}
