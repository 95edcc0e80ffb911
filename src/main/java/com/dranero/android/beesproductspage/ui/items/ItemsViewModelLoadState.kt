/*
 * Passes each combined paging load state from the flow to a LoadStateCollector bound to this view
 * model, suspending until the flow ends.
 */
package com.dranero.android.beesproductspage.ui.items

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow

internal suspend fun ItemsViewModel.collectListLoadState(flow: Flow<CombinedLoadStates>) {
    flow.collect(LoadStateCollector(this))
}
