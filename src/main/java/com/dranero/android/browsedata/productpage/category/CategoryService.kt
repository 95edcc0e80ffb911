package com.dranero.android.browsedata.productpage.category

import com.dranero.android.browsedata.productpage.category.dto.CatalogCategoryResponseDTO
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The catalogue's category service, at the full URL of the remote-config endpoint.
 */
interface CategoryService {
    @GET
    suspend fun getCategory(
        @HeaderMap headers: Map<String, String>,
        @Url url: String,
        @Query("categoryId") categoryId: String,
        @QueryMap query: Map<String, String>
    ): CatalogCategoryResponseDTO
}
