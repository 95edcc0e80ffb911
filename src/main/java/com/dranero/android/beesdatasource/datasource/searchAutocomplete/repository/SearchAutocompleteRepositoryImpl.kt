/*
 * Builds one autocomplete request per call: the endpoint path from search remote config, headers
 * from the current account and locale, and the typed term, then returns the service's parsed
 * answer.
 */
package com.dranero.android.beesdatasource.datasource.searchAutocomplete.repository

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.search.providers.firebase.SearchFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.Autocomplete
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.SearchAutocompleteRequestParams
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.remote.SearchAutocompleteService
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

/**
 * Asks the search autocomplete endpoint (remote config `search_configuration`) for the current
 * account's suggestions, in the configured country.
 */
internal class SearchAutocompleteRepositoryImpl(
    private val service: SearchAutocompleteService,
    private val searchFirebase: SearchFirebaseRemoteConfigProvider,
    private val userRepository: UserRepository,
    private val beesConfiguration: BeesConfigurationRepository
) : SearchAutocompleteRepository {

    /**
     * Nothing is cached, so every call reads remote config and the account again; a missing
     * account id or country is sent as an empty header rather than left out, and exceptions from
     * the service reach the caller.
     */
    override suspend fun getSearchAutocomplete(params: SearchAutocompleteRequestParams): Autocomplete =
        service.getAutocomplete(
            endpoint = searchFirebase.getEndpoints().searchAutocomplete,
            header = mapOf(
                "accountId" to userRepository.getCurrentAccountId().orEmpty(),
                "country" to beesConfiguration.getLocale().country.orEmpty()
            ),
            term = params.term
        )
}
