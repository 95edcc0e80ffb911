/*
 * Callbacks carrying a SearchHistory entry, one for a term click and one for a remove click.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory

interface SearchHistoryListener {
    fun onTermClick(searchHistory: SearchHistory)
    fun onRemoveClick(searchHistory: SearchHistory)
}
