/*
 * Retrofit GET interface for the first-generation search. The caller's endpoint fills the whole
 * path, headers come from a map, and params are sent as query-string entries.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.remote

import com.dranero.android.beesdatasource.datasource.search.dto.SearchProductsResponseDTO
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

internal interface SearchProductService {

    /**
     * encoded = true inserts the endpoint unescaped, so slashes inside it stay path separators
     * instead of being percent-encoded.
     */
    @GET("{endpoint}")
    suspend fun getSearch(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @HeaderMap header: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): SearchProductsResponseDTO
}
