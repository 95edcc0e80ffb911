package com.dranero.android.beerrecommender.ui.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.dranero.android.beerrecommender.ui.providers.ViewEntireOrderProvider
import com.dranero.android.shopexcommons.shared_components.compose.filtersort.FilterSortActions

/**
 * Composable body of the fragment's view. Every input is read from the fragment when composition
 * runs, not captured when this object is built.
 */
internal class ViewEntireOrderContent(private val fragment: ViewEntireOrderFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when no inputs changed and the composer allows skipping
        if ((p2 and 0xb) == 0x2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Start and end are each guarded by isTraceInProgress, so no end is emitted when
            // tracing is off.
            if (isTraceInProgress()) {
                traceEventStart(1724292928, p2, -1, "com.dranero.android.beerrecommender.ui.fragment.ViewEntireOrderFragment.onCreateView.<anonymous>.<anonymous> (ViewEntireOrderFragment.kt:86)"
                )
            }
            ViewEntireOrderProvider(fragment.vendorId, fragment.viewModel, fragment.veoActions, fragment.veoEmptyScreenActions, fragment.recommenderRepository.configs.multivendorData, p1, 0x8040 or (FilterSortActions.`$stable` shl 0x6))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
