package com.dranero.android.deals.features.combodetails.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ComboDetailsHostContent(private val fragment: ComboDetailsHostFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bits of p2 report whether inputs changed; 2 under the 0xB mask means nothing changed, so
        // a skipping composer may reuse the previous output.
        if ((p2 and 0xB) != 2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-501284815, p2, -1, "com.dranero.android.deals.features.combodetails.presentation.ui.ComboDetailsHostFragment.onCreateView.<anonymous>.<anonymous> (ComboDetailsHostFragment.kt:48)")
            }
            // A new navigate-up callback is built from the fragment's current dealsListener on
            // every pass.
            ComboDetailsScreen(this.fragment.viewModel, this.fragment.comboDetailsArgs, ComboDetailsHostNavigateUp(this.fragment.dealsListener), p1, 72)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
