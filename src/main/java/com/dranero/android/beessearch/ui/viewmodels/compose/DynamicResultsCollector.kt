/*
 * Forwards every autocomplete state emitted upstream to the view model, wrapped in a
 * DynamicResultsAutocomplete UI state.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import com.dranero.android.beessearch.ui.usecase.AutocompleteState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SearchUiState

class DynamicResultsCollector constructor(private val model: SearchComposeViewModel) :
    FlowCollector<AutocompleteState> {
    override suspend fun emit(value: AutocompleteState) {
        model.setViewState(SearchUiState.DynamicResultsAutocomplete(value))
    }
}
