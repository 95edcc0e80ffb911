/*
 * Draws the sent cancellation as a padded column with its title. Only when the reorder state asks
 * for it, a full-width secondary button follows. Its enabled state comes from
 * reorderState.buttonState, and a tap sends a Reorder intent carrying the button's own label.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationSuccessViewModel
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.ReorderState

/**
 * The cancellation sent: the confirmation and, where reordering is on, the button that puts the
 * order's products in the cart again.
 */
@Composable
internal fun OrderCancellationSubmitted(
    reorderState: ReorderState,
    sendIntent: (OrderCancellationSuccessViewModel.ViewIntent) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.bz_space_4))) {
        Text(text = stringResource(R.string.order_cancellation_success_title), style = BeesTheme.typography.h5)
        // When showReorderSection is false, only the title is drawn.
        if (reorderState.showReorderSection) {
            // The label is read once and used for both the button text and the intent, so the two
            // always match.
            val label = stringResource(R.string.order_details_reorder)
            // The button's state comes from reorderState, so the view model decides whether the
            // button can be used.
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.bz_space_4)),
                parameters = Parameters(variant = ButtonVariant.SECONDARY, size = Size.MEDIUM, text = label, state = reorderState.buttonState),
                onClick = { sendIntent(OrderCancellationSuccessViewModel.ViewIntent.Reorder(label)) }
            )
        }
    }
}
