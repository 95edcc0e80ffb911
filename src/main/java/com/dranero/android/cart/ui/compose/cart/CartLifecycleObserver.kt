/*
 * Lifecycle observer that forwards host lifecycle events to the cart view model: stop and destroy
 * both send a checkout intent, and destroy may also clear the cart; every other event is ignored.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import unnamed.CartScreenProps

class CartLifecycleObserver(
    private val props: CartScreenProps,
    private val viewState: State<CartComposeViewModel.ViewState>,
    private val settingUp: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_STOP -> props.cartViewModel.onIntent(CartComposeViewModel.Intent.ToCheckout)
            Lifecycle.Event.ON_DESTROY -> {
                props.cartViewModel.onIntent(CartComposeViewModel.Intent.ToCheckout)
                // The cart is cleared and the setting-up flag reset only when pricing is not
                // mid-setup; in either case the checkout intent above has already been sent.
                if (!viewState.value.runningPricingState.isSettingUp) {
                    props.cartViewModel.onIntent(CartComposeViewModel.Intent.ClearCart)
                    settingUp.setSettingUpState(false)
                }
            }

            else -> Unit
        }
    }

}
