/*
 * Composable body of the cart tray sheet, built from the shared tray-popup state, the cart view
 * state and the sheet state. Each composition packs the current popup type and order info into a
 * CartTrayState. It then wires the tray callbacks to view-model intents, to checkout navigation
 * through the listener, and to collapsing the sheet.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dranero.android.cart.ui.compose.cart.components.CartTrayContent
import com.dranero.android.cart.ui.compose.cart.config.BottomSheetDialogType
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import unnamed.CartScreenActions
import unnamed.CartScreenProps
import unnamed.CartTrayContentActions
import unnamed.CartTrayState
import unnamed.DataState
import unnamed.dataOrNull

/**
 * Body of the cart tray sheet.
 */
class CartTrayPopupContent(
    private val trayPopup: MutableState<BottomSheetDialogType?>,
    private val viewState: State<CartComposeViewModel.ViewState>,
    private val coroutineScope: CoroutineScope,
    private val dialogSheetState: BottomSheetState,
    private val props: CartScreenProps,
    private val actions: CartScreenActions,
) {

    /**
     * Every tray callback only sends an intent or calls a listener. navigateToCheckout reads
     * viewState.value when tapped, so checkout gets the order info current at that moment, not the
     * info from when the tray was composed.
     */
    @Composable
    operator fun invoke() {
        // Reading viewState.value during composition ties this composable to the view state, so it
        // recomposes with fresh values. The second argument is true only for a DataState.Success
        // order info, and the message and modal are null whenever dataOrNull yields no data.
        val bottomSheetState = CartTrayState(
            trayPopup.value,
            viewState.value.orderInfo is DataState.Success,
            viewState.value.orderInfo.dataOrNull?.minimumOrder?.message,
            viewState.value.orderInfo.dataOrNull?.delivery?.pickup?.modal,
            coroutineScope
        )
        // The hide-sheet callback is remembered per dialogSheetState, so later recompositions
        // reuse the same lambda until dialogSheetState changes.
        val hideSheetAction: suspend () -> Unit = remember(dialogSheetState) { suspend { dialogSheetState.collapse() } }
        // Checkout gets empty cartId and vendorId when orderInfo holds no data.
        CartTrayContent(bottomSheetState, CartTrayContentActions(
                onRetry = { props.cartViewModel.onIntent(CartComposeViewModel.Intent.Retry) },
                onDismiss = { props.cartViewModel.onIntent(CartComposeViewModel.Intent.Dismiss) },
                onRemoveAllItems = { props.cartViewModel.onIntent(CartComposeViewModel.Intent.RemoveAllItems(it)) },
                navigateToCheckout = {
                    actions.cartNavigationListener.navigateToCheckout(
                        viewState.value.orderInfo.dataOrNull?.cartId ?: "",
                        viewState.value.orderInfo.dataOrNull?.vendor?.vendorId() ?:
                            ""
                    )
                },
                hideSheet = hideSheetAction,
            ),
        )
    }
}
