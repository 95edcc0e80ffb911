/*
 * Callback that, when invoked, sends the view-cart intent to the cart view model; it holds no
 * state apart from the props that carry that model.
 */
package com.dranero.android.cart.ui.compose.cart

import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import kotlin.jvm.functions.Function0
import unnamed.CartScreenProps

class ViewCartAction(
    private val props: CartScreenProps,
) : Function0<Unit> {
    override operator fun invoke() {
        props.cartViewModel.onIntent(CartComposeViewModel.Intent.ViewCart)
    }

}
