package unnamed

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.Autocomplete
import com.dranero.android.beessearch.ui.usecase.AutocompleteState
import kotlinx.coroutines.flow.Flow

/**
 * The search field's autocomplete: the suggestions for a typed text, and the recent searches
 * matching it, cut to the configured list sizes.
 */
interface SearchAutocompleteUseCase {

    fun getSearchAutocomplete(query: String, cancelJob: () -> Unit): Flow<AutocompleteState>

    fun filterSearchHistory(searchText: String, searchHistory: List<SearchHistory>): List<SearchHistory>

    fun formatAutocomplete(
        searchText: String,
        searchHistory: List<SearchHistory>,
        autocomplete: Autocomplete
    ): AutocompleteFormatted
}
