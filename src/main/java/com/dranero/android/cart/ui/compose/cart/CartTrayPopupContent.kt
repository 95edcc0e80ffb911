package com.dranero.android.cart.ui.compose.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
 * Body of the cart tray sheet, built against Composer directly, so the group, skip and trace calls
 * must stay balanced.
 */
class CartTrayPopupContent(
    private val trayPopup: MutableState<BottomSheetDialogType?>,
    private val viewState: State<CartComposeViewModel.ViewState>,
    private val coroutineScope: CoroutineScope,
    private val dialogSheetState: BottomSheetState,
    private val props: CartScreenProps,
    private val actions: CartScreenActions,
) : Function2<Composer,  Int, Unit> {

    override operator fun invoke(p1: Composer, p2: Int) {
        // When this call can be skipped, the tray, the trace event and the remembered callback all
        // stay as they were last time.
        if ((p2 and 0x0b) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Every traceEventStart here is paired with traceEventEnd below, both guarded by the
            // same check.
            if (isTraceInProgress()) {
                traceEventStart(
                    590087169,
                    p2,
                    -1,
                    "com.dranero.android.cart.ui.compose.cart.CartScreen.<anonymous>.<anonymous>.<anonymous> (CartScreen.kt:397)"
                );
            }
            // Rebuilt on every run from the current trayPopup and orderInfo; the boolean is true
            // only when orderInfo is DataState.Success.
            val bottomSheetState = CartTrayState(
                trayPopup.value,
                viewState.value.orderInfo is DataState.Success,
                viewState.value.orderInfo.dataOrNull?.minimumOrder?.message,
                viewState.value.orderInfo.dataOrNull?.delivery?.pickup?.modal,
                coroutineScope
            )
            // The hide-sheet callback is remembered per dialogSheetState
            p1.startReplaceableGroup(1157296644)
            val sheetStateChanged = p1.changed(dialogSheetState)
            var hideSheetAction = p1.rememberedValue()
            // Composer.Empty marks that nothing is stored yet, so later recompositions reuse the
            // same lambda until dialogSheetState changes.
            if (sheetStateChanged || hideSheetAction === Composer.Empty) {
                hideSheetAction = suspend { dialogSheetState.s() }
                p1.updateRememberedValue(hideSheetAction)
            }
            p1.endReplaceableGroup()
            // The cast is needed because rememberedValue returns Any?; this group only stores the
            // suspend lambda above. Checkout gets empty cartId and vendorId when orderInfo holds
            // no data.
            @Suppress("UNCHECKED_CAST")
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
                    hideSheet = hideSheetAction as suspend () -> Unit,
                ), p1, 72,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
