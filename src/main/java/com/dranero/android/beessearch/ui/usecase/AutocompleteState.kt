/*
 * Models the three outcomes of an autocomplete request; only Success carries an Autocomplete
 * result.
 */
package com.dranero.android.beessearch.ui.usecase

import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.Autocomplete

sealed class AutocompleteState {
    object Loading : AutocompleteState()
    data class Success(val items: Autocomplete) : AutocompleteState()
    object Error : AutocompleteState()
}
