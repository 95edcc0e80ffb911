/*
 * Shows the cart's deals message as an inline info Alert inside an AnimatedVisibility; dismissing
 * the alert sets toastVisibility to false.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel

import unnamed.dataOrNull

private class DealsMessageAlert(
    private val viewState: State<CartComposeViewModel.ViewState>,
    private val toastVisibility: MutableState<Boolean>
) {
    // Content of the AnimatedVisibility that shows the deals message
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val orderInfo: OrderInfo? = viewState.value.cartResource.dataOrNull()
        // A missing order or a missing deals message gives an empty message rather than a null.
        val message: String = orderInfo?.dealsMessage?.message ?: ""
        // Keyed on toastVisibility, so the same dismiss lambda is reused across recompositions and
        // is rebuilt only when a different state object is passed.
        val onDismiss: () -> Unit = remember(toastVisibility) {
            { toastVisibility.value = false }
        }
        val compose: Parameters =
            Parameters(
                AlertType.INFO,
                AlertTime.Custom(0L),
                message,
                true,
                onDismiss = onDismiss,
                isInline = true
            )
        Alert(attributes = compose)
    }
}
