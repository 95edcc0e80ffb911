/*
 * Renders the closing block of the cancellation list: a full-width primary submit button, a
 * spacer, then an informational alert without a close button. The button's state comes from
 * formState.buttonState. Its click is a SubmitClickAction that sends ViewIntent.Submit through
 * sendIntent. The button and the alert both carry test tags so UI tests can find them.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters as AlertParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFormState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer

internal class SubmitAndAlertItemContent(
    private val formState: OrderCancellationFormState,
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        // The button text is read from resources on each composition. Only the state varies with
        // formState, while size, variant and width are fixed.
        Button(
            Parameters(
                text = stringResource(R.string.order_history_cancellation_request_button),
                state = formState.buttonState,
                size = Size.MEDIUM,
                variant = ButtonVariant.PRIMARY,
                width = ButtonWidth.FULL_WIDTH,
            ),
            // Reuse the remembered click action while sendIntent is unchanged.
            remember(sendIntent) { SubmitClickAction(sendIntent) },
            Modifier.testTag("orderCancellationSubmitButtonIdentifier"),
        )
        // The spacer height comes from the bz_space_6 dimension resource, so the gap between
        // button and alert follows that resource.
        Spacer(
            Modifier.height(dimensionResource(R.dimen.bz_space_6)),
        )
        // The alert shows a fixed INFO message with no close button, so it reads no form state and
        // sends no intents.
        Alert(
            modifier = Modifier.testTag("orderCancellationReasonsAlertIdentifier"),
            parameters = AlertParameters(
                type = AlertType.INFO,
                text = stringResource(R.string.order_cancellation_alert),
                showCloseButton = false,
            ),
        )
    }
}
