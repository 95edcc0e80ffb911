/*
 * Retrofit interface for the second-generation search. Both calls POST to a caller-supplied
 * endpoint, with headers from a map and a request object sent as the body by the configured
 * converter, and both return the same V2 response DTO.
 */
package com.dranero.android.beesdatasource.datasource.search.providers.remote

import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchProductsResponseV2DTO
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchV2ByBrandRequestBody
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchV2RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SearchProductServiceV2 {
    /**
     * encoded = true keeps slashes in the endpoint as path separators rather than escaping them.
     */
    @POST("{endpoint}")
    suspend fun getSearch(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @HeaderMap header: Map<String, String>,
        @Body params: SearchV2RequestBody
    ): SearchProductsResponseV2DTO

    /**
     * Same path template and response type as getSearch; the two calls differ only in the body
     * type they send.
     */
    @POST("{endpoint}")
    suspend fun getSearchByBrand(
        @Path(value = "endpoint", encoded = true) endpoint: String,
        @HeaderMap header: Map<String, String>,
        @Body params: SearchV2ByBrandRequestBody
    ): SearchProductsResponseV2DTO
}
