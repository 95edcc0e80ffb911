/*
 * Gives the search screen one entry point for search work. It forwards each call to one of the
 * three injected use cases, leaves the arguments unchanged and keeps no state of its own. Every
 * member is either a bound function reference or a one-line delegating method.
 */
package com.dranero.android.beessearch.ui.interactors

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.beessearch.ui.usecase.SearchComposeUseCase
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import unnamed.SearchAutocompleteUseCase
import unnamed.SearchParametersFlags

class SearchInteractor(
    private val searchComposeUseCase: SearchComposeUseCase,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    val searchAutocompleteUseCase: SearchAutocompleteUseCase
) {
    /**
     * Bound callable references capture the injected instance at construction, so callers invoke
     * these properties like functions and reach that use case's method directly.
     */
    val isPartnerStoreByName = partnerStoreUseCase::isPartnerStoreByName
    val getAllSearchHistory = searchComposeUseCase::getSearchHistory
    val insertTermOnSearchHistory = searchComposeUseCase::insertSearchTerm
    val deleteTermFromSearchHistory = searchComposeUseCase::deleteSearchTerm

    fun searchAutocomplete(
        query: String,
        cancelJob: () -> Unit
    ) = searchAutocompleteUseCase.getSearchAutocomplete(query, cancelJob)

    /**
     * Calls the use case's invoke operator and passes all six arguments in the same order, so a
     * null query or null filters reach it unchanged.
     */
    fun searchProducts(
        query: String?,
        offset: Int,
        sortParam: ShopexSortBy,
        filtersRequest: ShopexFilters?,
        itemsLimit: Int,
        searchParametersFlags: SearchParametersFlags
    ) = searchComposeUseCase(
        query,
        offset,
        sortParam,
        filtersRequest,
        itemsLimit,
        searchParametersFlags
    )

}
