package com.dranero.android.deals.features.discountdetails.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Compose content for the discount details fragment. The fragment's view models and listener are
 * read at each call, not captured when this is built.
 */
internal class DiscountDetailsComposable(private val fragment : DiscountDetailsFragment) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed for this group: skip its content
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace section opens only while tracing is active, and the matching check below
            // closes it.
            if (isTraceInProgress()) {
                traceEventStart(
                    883029110,
                    changed,
                    -1,
                    "com.dranero.android.deals.features.discountdetails.presentation.ui.DiscountDetailsFragment.onCreateView.<anonymous>.<anonymous> (DiscountDetailsFragment.kt:42)"
                )
            }
            DiscountDetailsScreen(
                fragment.viewModel,
                fragment.tableViewModel,
                NavigateUpAction(fragment.dealsListener)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
