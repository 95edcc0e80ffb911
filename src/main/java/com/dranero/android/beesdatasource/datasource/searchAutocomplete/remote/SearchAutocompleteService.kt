/*
 * Retrofit GET for autocomplete suggestions; the path is passed in whole, encoded = true keeps its
 * slashes unescaped, and term goes in the query string.
 */
package com.dranero.android.beesdatasource.datasource.searchAutocomplete.remote

import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.Autocomplete
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SearchAutocompleteService {

    @GET("{endpoint}")
    suspend fun getAutocomplete(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @HeaderMap header: Map<String, String>,
        @Query("term") term: String
    ): Autocomplete
}
