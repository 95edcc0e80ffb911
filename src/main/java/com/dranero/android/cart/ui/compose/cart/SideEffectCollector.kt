/*
 * Flow collector that turns each cart view-model side effect into navigation-listener calls, sheet
 * changes or new intents. Navigation effects pass their payload straight to the listener. The
 * cart-error effect opens the upcoming-order popup and restarts the cart, and the empty-cart
 * effect sends a view-cart intent.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.runtime.MutableState
import com.dranero.android.cart.ui.compose.cart.config.BottomSheetDialogType
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CartScreenActions
import unnamed.CartScreenProps

class SideEffectCollector(
    private val actions: CartScreenActions,
    private val trayPopup: MutableState<BottomSheetDialogType?>,
    private val coroutineScope: CoroutineScope,
    private val props: CartScreenProps,
    private val dialogSheetState: BottomSheetState,
) : FlowCollector<CartComposeViewModel.SideEffect> {

    override suspend fun emit(value: CartComposeViewModel.SideEffect) {
        when (value) {
            is CartComposeViewModel.SideEffect.NavigateToAccount -> {
                actions.cartNavigationListener.navigateToAccount(value.accountNavigateEnum)
            }
            is CartComposeViewModel.SideEffect.ShowMinimumOrderError -> {
                actions.cartNavigationListener.showMinimumOrderError()
            }
            is CartComposeViewModel.SideEffect.NavigateToCheckout -> {
                actions.cartNavigationListener.navigateToCheckout(value.cartId, value.vendorId)
            }
            is CartComposeViewModel.SideEffect.ShowCartError -> {
                // Opens the upcoming-order sheet and re-initialises the cart
                trayPopup.value = BottomSheetDialogType.UPCOMING_ORDER
                // launch lets emit return without waiting on v(). Because trayPopup is set above,
                // the popup type is already in place before v() runs, and Init is sent right after
                // the launch rather than after v() finishes.
                coroutineScope.launch { dialogSheetState.v() }
                props.cartViewModel.onIntent(CartComposeViewModel.Intent.Init)
            }
            is CartComposeViewModel.SideEffect.ShowEmptyCart -> {
                // This is the same intent that ViewCartAction sends.
                props.cartViewModel.onIntent(CartComposeViewModel.Intent.ViewCart)
            }
        }
    }
}
