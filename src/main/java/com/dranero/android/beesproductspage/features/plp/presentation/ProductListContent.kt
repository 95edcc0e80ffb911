package com.dranero.android.beesproductspage.features.plp.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Composable body for the fragment's view. It renders ProductListScreen, with optional tracing
 * around it.
 */
private class ProductListContent(private val fragment: ProductListPageFragment): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Skip this group when nothing changed and the composer allows skipping
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end are guarded by the same tracing check and must stay paired.
            if (isTraceInProgress()) {
                traceEventStart(1338899178, i, -1,
                    "com.dranero.android.beesproductspage.features.plp.presentation.ProductListPageFragment.onCreateView.<anonymous>.<anonymous> (ProductListPageFragment.kt:149)")
            }
            fragment.ProductListScreen(composer, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
