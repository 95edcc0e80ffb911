package unnamed

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.option.AutocompleteOption

/**
 * The autocomplete lists as the search screen shows them, in this order.
 */
data class AutocompleteFormatted(
    val recentItems: List<SearchHistory> = emptyList(),
    val brandItems: List<AutocompleteOption> = emptyList(),
    val queryItems: List<AutocompleteOption> = emptyList(),
    val skuItems: List<AutocompleteOption> = emptyList()
)
