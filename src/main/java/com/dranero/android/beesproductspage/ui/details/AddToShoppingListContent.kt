package com.dranero.android.beesproductspage.ui.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Composable body that draws the add-to-shopping-list content with the default Modifier, passing
 * this composer on so the content joins the current group.
 */
internal class AddToShoppingListContent(private val addToShoppingList: (Modifier, Composer, Int) -> Unit) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, i: Int) {
        // Skip the group when nothing changed and the composer allows skipping
        if (((i and 11) != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing wraps the call only while a trace is running, so the start and end
                // events come in pairs.
                traceEventStart(
                    -229389487,
                    i,
                    -1,
                    "com.dranero.android.beesproductspage.ui.details.ProductDetailsFragment.setupPDPAddToShoppingList.<anonymous>.<anonymous>.<anonymous> (ProductDetailsFragment.kt:326)"
                )
            }
            addToShoppingList(Modifier.Companion, composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
                return
            }
            return
        }
        // The group must still be closed when skipping so the composer's slot positions stay
        // aligned.
        composer.skipToGroupEnd()
    }
}
