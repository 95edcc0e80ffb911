package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFormState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.StringResolver

/**
 * Lazy-list item for the free-text cancellation reason. It keeps no state of its own and reads
 * everything from formState each time it runs.
 */
internal class ReasonTextItemContent(
    private val formState: OrderCancellationFormState,
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(LazyItem: LazyItemScope, composer: Composer, changed: Int) {
        composer.apply {
            // Skip when nothing changed and the composer allows skipping.
            if (((changed and 81) != 16) || !l()) {
                // This guard is the same check as the one below, so the two calls stay paired.
                // Keep them together when moving code.
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -863635570,
                        changed,
                        -1,
                        "com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose.OrderCancellationReasonsForm.<anonymous>.<anonymous>.<anonymous> (OrderCancellationReasonsForm.kt:81)",
                    )
                }
                // The field is fixed at 120 dp tall. Its text, minimum length and enabled flag all
                // come from formState, so the shown text changes only with a new form state.
                InputReason(
                    text = formState.typedReasonText,
                    hint = StringResolver.resolve(
                        R.string.order_history_cancellation_text_hint,
                        composer,
                        0,
                    ),
                    minChar = formState.minReasonTextLength,
                    modifier = SizeKt.o(Modifier.l0, Dp.of(120)),
                    onChange = sendIntent,
                    enabled = formState.enabled,
                    composer,
                    ((dirty shl 3) and 57344) or 3072,
                    0,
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
