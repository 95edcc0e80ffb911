/*
 * Contract for fetching autocomplete suggestions for a typed term; a suspend call that returns the
 * parsed brands, suggestions and items.
 */
package com.dranero.android.beesdatasource.datasource.searchAutocomplete.repository

import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.Autocomplete
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.SearchAutocompleteRequestParams

interface SearchAutocompleteRepository {
    suspend fun getSearchAutocomplete(params: SearchAutocompleteRequestParams): Autocomplete
}
