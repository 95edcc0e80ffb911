/*
 * Stores each category list in the view model, then picks the experiment category view or the
 * regular screen-state update.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import kotlinx.coroutines.flow.FlowCollector
import unnamed.SearchCategoryData
import unnamed.SearchUiState

class ExperimentCategoriesCollector constructor(private val model: SearchComposeViewModel) :
    FlowCollector<List<SearchCategoryData>> {
    override suspend fun emit(value: List<SearchCategoryData>) {
        model.categories.value = value
        // All three must hold: experiment enabled, non-empty list, and non-empty query. Only the
        // first three recent searches are shown.
        if (model.configAnalyticsInteractor.getConfig().isExperimentEnabled() &&
            model.categories.value.isNotEmpty() &&
            model.searchQuery.value.isNotEmpty()
        ) {
            model.setViewState(
                SearchUiState.DynamicResultsExpt(
                    categories = model.categories.value,
                    recentSearchHistory = model.recentSearches.value.take(3)
                )
            )
        } else {
            model.callUpdateScreenState()
        }
    }
}
