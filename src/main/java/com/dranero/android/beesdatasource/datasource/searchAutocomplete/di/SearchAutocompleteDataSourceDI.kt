/*
 * Koin module wiring search autocomplete: one Retrofit service for the app's lifetime, and a new
 * repository on each injection, its dependencies resolved from other modules.
 */
package com.dranero.android.beesdatasource.datasource.searchAutocomplete.di

import com.dranero.android.beesdatasource.datasource.searchAutocomplete.remote.SearchAutocompleteService
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.repository.SearchAutocompleteRepository
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.repository.SearchAutocompleteRepositoryImpl
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import org.koin.dsl.module

object SearchAutocompleteDataSourceDI {

    val module = module {
        // single: the Retrofit proxy is created once and shared by every repository instance.
        single {
            get<ServiceFactoryDI>().getRetrofit(
                params = ServiceFactoryParameters(
                    tag = "SearchAutocompleteDataSourceDI-SearchAutocompleteService"
                )
            ).create(SearchAutocompleteService::class.java)
        }

        factory<SearchAutocompleteRepository> {
            // Each get() resolves by the parameter's type; building the repository fails if any of
            // them is not declared in a loaded module.
            SearchAutocompleteRepositoryImpl(
                service = get(),
                searchFirebase = get(),
                userRepository = get(),
                beesConfiguration = get()
            )
        }
    }
}
