/*
 * Back-button handler for the cart top bar: when invoked, it first sends a back-click tracking
 * intent naming the top bar button, then asks the navigation listener to navigate up.
 */
package com.dranero.android.cart.ui.compose.cart

import com.dranero.android.cart.analytics.SegmentCartAnalytics
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import unnamed.CartScreenActions
import unnamed.CartScreenProps

class BackButtonAction(
    private val props: CartScreenProps,
    private val actions: CartScreenActions,
) : Function0<Unit> {
    override operator fun invoke() {
        props.cartViewModel.intent(CartComposeViewModel.Intent.TrackBackClicked(SegmentCartAnalytics.BackButtonName.TOP_BAR_BUTTON))
        actions.cartNavigationListener.navigateUp()
    }
}
