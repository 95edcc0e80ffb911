package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.AlertKt
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters as AlertParameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.ButtonKt
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFormState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import unnamed.StringResolver
import unnamed.dimensionResource

/**
 * Lazy-list item that shows, top to bottom, the submit button, a spacer and an info alert.
 */
internal class SubmitAndAlertItemContent(
    private val formState: OrderCancellationFormState,
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(LazyItem: LazyItemScope, composer: Composer, changed: Int) {
        composer.apply {
            // Skip when nothing changed and the composer allows skipping.
            if (((changed and 81) != 16) || !l()) {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        1457001947,
                        changed,
                        -1,
                        "com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose.OrderCancellationReasonsForm.<anonymous>.<anonymous>.<anonymous> (OrderCancellationReasonsForm.kt:93)",
                    )
                }
                // Whether the button is enabled comes only from formState.buttonState. This item
                // adds no validation of its own.
                ButtonKt.Button(
                    Parameters(
                        textResId = StringResolver.resolve(
                            R.string.order_history_cancellation_request_button,
                            composer,
                            0,
                        ),
                        isEnable = formState.buttonState,
                        buttonSize = Size.MEDIUM,
                        buttonVariant = ButtonVariant.PRIMARY,
                        widthVariant = ButtonWidth.FULL_WIDTH,
                    ),
                    run {
                        // Reuse the remembered click action while sendIntent is unchanged.
                        composer.C(1157296644)
                        val intentChanged = composer.U(sendIntent)
                        var onClick = composer.D()
                        if (intentChanged || onClick === Composer.Companion.a()) {
                            onClick = SubmitClickAction(sendIntent)
                            composer.t(onClick)
                        }
                        composer.T()
                        // The cast relies on this slot only ever holding a value stored by the
                        // branch above, which is always a SubmitClickAction.
                        onClick as () -> Unit
                    },
                    TestTagKt.a(Modifier.l0, "orderCancellationSubmitButtonIdentifier"),
                    null,
                    composer,
                    Parameters.`$stable` or 384,
                    8,
                )
                // Vertical gap between the button and the alert, sized by the bz_space_6
                // dimension.
                Spacer(
                    SizeKt.B(
                        Modifier.l0,
                        dimensionResource(R.dimen.bz_space_6, composer, 0),
                    ),
                    composer,
                    0,
                )
                // The alert is informational, outlined and has no buttons, so the user cannot act
                // on it from here.
                AlertKt.Alert(
                    modifier = TestTagKt.a(Modifier.l0, "orderCancellationReasonsAlertIdentifier"),
                    params = AlertParameters(
                        alertType = AlertType.INFO,
                        text = StringResolver.resolve(
                            R.string.order_cancellation_alert,
                            composer,
                            0,
                        ),
                        buttons = false,
                        isOutlined = true,
                    ),
                    null,
                    false,
                    composer,
                    (AlertParameters.`$stable` shl 3) or 6,
                    12,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            } else {
                composer.N()
            }
        }
    }
}
