/*
 * Stores every recent search list in the view model. While the busy flag is set, it clears the
 * flag and refreshes the screen state once.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import kotlinx.coroutines.flow.FlowCollector

class RecentSearchesCollector constructor(private val model: SearchComposeViewModel) :
    FlowCollector<List<SearchHistory>> {
    override suspend fun emit(value: List<SearchHistory>) {
        model.recentSearches.value = value
        if (model.isRecentSearchBusy) {
            model.isRecentSearchBusy = false
            model.callUpdateScreenState()
        }
    }
}
