/*
 * Passes rewards card callbacks to the cart. A result sends a RemoveRewardsProduct intent carrying
 * the given id to the cart view model. A cancel goes to the cart navigation listener's
 * onRewardsCancel.
 */
package com.dranero.android.cart.ui.compose.cart

import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import unnamed.CartScreenActions
import unnamed.CartScreenProps
import unnamed.RewardsCardListener

class RewardsViewListener(
    private val cartScreenProps: CartScreenProps,
    private val cartScreenActions: CartScreenActions
) : RewardsCardListener {
    override fun onResult(id: String) {
        cartScreenProps.cartViewModel.onIntent(
            CartComposeViewModel.Intent.RemoveRewardsProduct(
                id
            )
        )
    }

    override fun onCancel() {
        cartScreenActions.cartNavigationListener.onRewardsCancel()
    }
}
