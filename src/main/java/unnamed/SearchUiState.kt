/*
 * Enumerates the states a search screen can be in. States with no data are singleton objects, and
 * states that carry products, autocomplete state, categories or recent searches are data classes.
 * Every variant ending in Expt carries a category list, and three of the four also carry a
 * clearFocus flag.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beessearch.ui.usecase.AutocompleteState
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps

sealed class SearchUiState {
    object Hidden : SearchUiState()

    object Dismissed : SearchUiState()

    object Loading : SearchUiState()
    object Idle : SearchUiState()

    /**
     * The first screen with the recent searches (or the discovery page).
     */
    object Initial : SearchUiState()

    /**
     * The text typed so far, with the recent searches matching it.
     */
    object DynamicResults : SearchUiState()

    /**
     * The search found only products that can't be shown (narcotics).
     */
    object NarcoticContent : SearchUiState()

    object Offline : SearchUiState()

    object Reset : SearchUiState()
    /**
     * The only state that carries a failure, holding its cause in throwable.
     */
    data class Error(
        val throwable: Throwable,
    ) : SearchUiState()

    object Empty : SearchUiState()

    object Cleared : SearchUiState()

    object NoResults : SearchUiState()

    object Refreshing : SearchUiState()

    /**
     * As a data class it compares by value, so two SearchResult states with equal product lists
     * are equal.
     */
    data class SearchResult(
        val products: List<ProductCellProps<Item>>,
    ) : SearchUiState()

    data class DynamicResultsAutocomplete(
        val state: AutocompleteState,
    ) : SearchUiState()
    data class InitExpt(
        val categories: List<SearchCategoryData>,
        val clearFocus: Boolean,
    ) : SearchUiState()

    data class RecentSearchesExpt(
        val categories: List<SearchCategoryData>,
        val recentSearches: List<SearchHistory>,
        val clearFocus: Boolean,
    ) : SearchUiState()

    /**
     * Unlike the other Expt variants, it carries no clearFocus flag.
     */
    data class DynamicResultsExpt(
        val categories: List<SearchCategoryData>,
        val recentSearches: List<SearchHistory>,
    ) : SearchUiState()

    data class SearchResultNothingFoundExpt(
        val categories: List<SearchCategoryData>,
        val clearFocus: Boolean,
    ) : SearchUiState()
}
