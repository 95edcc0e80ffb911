/*
 * Wraps the navigation listener from CartScreenActions as a no-argument callback that navigates
 * up.
 */
package com.dranero.android.cart.ui.compose.cart

import unnamed.CartScreenActions

private class NavigateUpAction(private val actions: CartScreenActions) : Function0<Unit> {
    override fun invoke() {
        actions.cartNavigationListener.navigateUp()
    }
}
