package com.dranero.android.beessearch.di

import com.dranero.android.beessearch.ui.interactors.SearchInteractor
import com.dranero.android.beessearch.ui.usecase.SearchAutocompleteUseCaseImpl
import com.dranero.android.beessearch.ui.usecase.SearchComposeUseCase
import com.dranero.android.beesdatasource.datasource.search.di.SearchDataSourceDI
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import unnamed.SearchAutocompleteUseCase
import unnamed.SearchProductRepositoryControlUseCase
import org.koin.dsl.module

object SearchDI {
    /**
     * Every get() here is resolved only when its definition is first requested, so a dependency
     * missing from the loaded modules fails when that object is created, not when this module
     * loads.
     */
    val searchModule: Module = module {

        // The V1 and V2 product searches of the data layer; the browse flags choose between them.
        factory {
            SearchProductRepositoryControlUseCase(
                browseFlags = get(),
                searchProductRepositoryV1 = get(),
                searchProductRepositoryV2 = get(named(SearchDataSourceDI.SEARCH_V2_QUALIFIER))
            )
        }

        // Also bound by concrete type; SearchInteractor resolves it that way.
        factory {
            SearchComposeUseCase(
                searchProductRepositoryControlUseCase = get()
            )
        }

        factory<SearchAutocompleteUseCase> {
            SearchAutocompleteUseCaseImpl(
                autocompleteRepository = get(),
                searchFirebase = get()
            )
        }

        factory<SearchInteractor> { SearchInteractor(
            searchComposeUseCase = get(),
            partnerStoreUseCase = get(),
            searchAutocompleteUseCase = get()
        ) }
    }
}
