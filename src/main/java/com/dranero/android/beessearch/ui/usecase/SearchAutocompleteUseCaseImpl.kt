/*
 * Produces search autocomplete: getSearchAutocomplete returns a flow that waits briefly, emits
 * Loading, then emits the repository result as Success or Error. formatAutocomplete then shares
 * one dropdown budget across four sections in a fixed order: recent history, brands, query
 * suggestions and SKUs. Sizes, minimum characters and enable flags come from remote config. Each
 * section is capped by its own maximum and by whatever space the earlier sections left, so earlier
 * sections take priority.
 */
package com.dranero.android.beessearch.ui.usecase

import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.search.providers.firebase.SearchFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.Autocomplete
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.SearchAutocompleteRequestParams
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.repository.SearchAutocompleteRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.AutocompleteFormatted
import unnamed.SearchAutocompleteUseCase

class SearchAutocompleteUseCaseImpl(
    private val autocompleteRepository: SearchAutocompleteRepository,
    private val searchFirebase: SearchFirebaseRemoteConfigProvider
) : SearchAutocompleteUseCase {

    override fun getSearchAutocomplete(query: String, cancelJob: () -> Unit): Flow<AutocompleteState> {
        return flow {
            // The previous job is cancelled first, before the blank-query check, so a cleared
            // search box still stops any pending request.
            cancelJob.invoke()
            // A blank or whitespace-only query gives a flow that completes without emitting
            // anything, not even Loading.
            if (query.trim().isEmpty()) return@flow

            val normalizedQuery = query.lowercase()
            // This delay is the debounce: if the collecting coroutine is cancelled while waiting,
            // for example by the next keystroke's cancelJob, no request is sent.
            delay(SEARCH_DEBOUNCE)

            emit(AutocompleteState.Loading)

            try {
                val autocomplete = autocompleteRepository.getSearchAutocomplete(
                    SearchAutocompleteRequestParams(normalizedQuery.trim())
                )
                emit(AutocompleteState.Success(autocomplete))
            } catch (ex: Exception) {
                emit(AutocompleteState.Error)
            }
        }
    }

    override fun filterSearchHistory(
        searchText: String,
        searchHistory: List<SearchHistory>
    ): List<SearchHistory> {
        // This is a case-insensitive substring match that keeps the history order; an empty
        // searchText matches every entry.
        return searchHistory.filter { historyItem ->
            historyItem.term.contains(searchText, ignoreCase = true)
        }
    }

    override fun formatAutocomplete(
        searchText: String,
        searchHistory: List<SearchHistory>,
        autocomplete: Autocomplete
    ): AutocompleteFormatted {
        val autocompleteTypes = searchFirebase.getConfigs().autocompleteTypes
        // When a type has no config entry, these defaults apply: total 10, recent 4, brand 4,
        // query 8, sku 10, and a minimum of 1 character.
        var availableSpace = autocompleteTypes.firstOrNull { it.type == "total" }?.max ?: 10
        val recentListMaxSize = autocompleteTypes.firstOrNull { it.type == "recent" }?.max ?: 4
        val brandListMaxSize = autocompleteTypes.firstOrNull { it.type == "brand" }?.max ?: 4
        val queryListMaxSize = autocompleteTypes.firstOrNull { it.type == "query" }?.max ?: DEFAULT_QUERY_MAX_SIZE
        val skuListMaxSize = autocompleteTypes.firstOrNull { it.type == "sku" }?.max ?: 10
        val brandMinSizeRequired = autocompleteTypes.firstOrNull { it.type == "brand" }?.minCharacters ?: 1
        val queryMinSizeRequired = autocompleteTypes.firstOrNull { it.type == "query" }?.minCharacters ?: 1
        val skuMinSizeRequired = autocompleteTypes.firstOrNull { it.type == "sku" }?.minCharacters ?: 1
        val recentFiltered = filterSearchHistory(
            searchText = searchText,
            searchHistory = searchHistory
        )
        // Recent history passes true for the character check, so only its enable flag, its maximum
        // and the remaining space limit it.
        val recentList = limitItems(
            searchFirebase.getConfigs().recentAutocompleteEnabled,
            true,
            recentListMaxSize,
            recentFiltered,
            availableSpace
        )
        // Worked example with a total of 10: 6 history matches are capped at 4, leaving 6; 2
        // brands use 2, leaving 4; 10 suggestions with a maximum of 8 get only 4, leaving 0, so
        // SKUs get none.
        availableSpace -= recentList.size
        val brandList = limitItems(
            searchFirebase.getConfigs().brandAutocompleteEnabled,
            searchText.hasMinCharacters(brandMinSizeRequired),
            brandListMaxSize,
            autocomplete.brands.options,
            availableSpace
        )
        availableSpace -= brandList.size
        val queryList = limitItems(
            searchFirebase.getConfigs().queryAutocompleteEnabled,
            searchText.hasMinCharacters(queryMinSizeRequired),
            queryListMaxSize,
            autocomplete.suggestions.options,
            availableSpace
        )
        availableSpace -= queryList.size
        val skuList = limitItems(
            searchFirebase.getConfigs().skuAutocompleteEnabled,
            searchText.hasMinCharacters(skuMinSizeRequired),
            skuListMaxSize,
            autocomplete.items.options,
            availableSpace
        )
        availableSpace -= skuList.size
        return AutocompleteFormatted(
            recentItems = recentList,
            brandItems = brandList,
            queryItems = queryList,
            skuItems = skuList
        )
    }

    private fun String.hasMinCharacters(minCharacters: Int) = this.length >= minCharacters

    /**
     * This returns a subList view over the first resolved count of items, so the source lists must
     * not change while the result is in use.
     */
    private fun <T> limitItems(
        autocompleteEnabled: Boolean,
        hasMinCharacters: Boolean,
        autocompleteListMaxSize: Int,
        items: List<T>,
        availableSpace: Int
    ) = items.subList(0, resolveListSize(autocompleteEnabled, hasMinCharacters,
        autocompleteListMaxSize, items.size, availableSpace))


    private fun hasSpaceAvailable(spaceToConsume: Int, availableSpace: Int) = spaceToConsume <= availableSpace

    // Size to take from a list: capped by its configured maximum and by the space left in the dropdown.
    private fun resolveListSize(autocompleteEnabled: Boolean, hasMinCharacters: Boolean, autocompleteListMaxSize: Int, list: Int, availableSpace: Int): Int {
        // The result is effectively the smallest of the list size, the maximum and the space left,
        // or 0 when the section is disabled or the text is too short. For example, a list of 6, a
        // maximum of 4 and 3 spaces left gives 3.
        return if(autocompleteEnabled && hasMinCharacters) {
            if (list >= autocompleteListMaxSize) {
                if (hasSpaceAvailable(autocompleteListMaxSize, availableSpace)) autocompleteListMaxSize else availableSpace
            } else if (hasSpaceAvailable(list, availableSpace)) list else availableSpace
        } else 0
    }

    companion object {
        const val DEFAULT_QUERY_MAX_SIZE = 8
        /**
         * Debounce in milliseconds, passed to delay.
         */
        const val SEARCH_DEBOUNCE = 300L
    }
}
