package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView
import com.dranero.android.beesdatasource.datasource.general.model.GeneralConfigs
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.navigation.Navigation

internal class SearchComposeContent(
    private val view: ComposeView,
    private val fragment: SearchComposeFragment,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // With these change flags and a composer that allows skipping, nothing this group reads
        // has changed, so the whole group is skipped.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Must stay paired with traceEventEnd below, under the same guard.
                traceEventStart(
                    -1106249894,
                    changed,
                    -1,
                    "com.dranero.android.beessearch.ui.fragments.compose.SearchComposeFragment.onViewCreated.<anonymous>.<anonymous> (SearchComposeFragment.kt:156)",
                )
            }
            // A new navigate-up function is built on each recomposition.
            showSearchView(
                navController = Navigation.findNavController(view),
                viewModel = fragment.viewModel,
                filterViewModel = fragment.filterViewModel,
                searchActions = fragment.searchActions,
                isDsmPostMvpBrowseEnabled = (fragment.generalRepository.configs as GeneralConfigs).isDsmPostMvpBrowseEnabled,
                navigateUp = SearchComposeNavigateUp(view),
                dynamicFilterViewModel = fragment.dynamicFilterViewModel,
                composer = composer,
                // Stability bits of the passed view models
                changed = (FilterViewModel.stable shl 6) or 0x48 or (DynamicFilterViewModel.stable shl 18),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
