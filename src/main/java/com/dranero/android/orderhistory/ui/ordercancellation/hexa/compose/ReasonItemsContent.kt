package com.dranero.android.orderhistory.ui.ordercancellation.hexa.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.dranero.android.orderhistory.models.CancellationReason
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFormState
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Renders the reason option at each index. The index must be within items, or items[index] throws.
 */
class ReasonItemsContent(
    private val items: List<CancellationReason>,
    private val formState: OrderCancellationFormState,
    private val sendIntent: (OrderCancellationViewModel.ViewIntent) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(4),
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        LazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var flags: Int = changed
        // When the caller left these bits of changed unset, they are worked out here from
        // LazyItem. The same is done for index below.
        if ((changed and 14) == 0) {
            flags = changed or if (composer.U(LazyItem)) 4 else 2
        }
        if ((changed and 112) == 0) {
            flags = flags or if (composer.e(index)) 32 else 16
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((flags and 731) == 146 && composer.l()) {
            composer.N()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -632812321,
                    flags,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)",
                )
            }
            // Every option gets the same formState and sendIntent. Only the reason taken from
            // items[index] differs per row.
            ItemOption(
                currentState = formState,
                cancellationReason = items[index],
                sendIntent = sendIntent,
                composer,
                flags and 14 and 112 or ((dirty shr 3) and 14) or ((dirty shr 3) and 896),
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
