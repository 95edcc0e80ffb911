package com.dranero.android.beesdatasource.datasource.productlist.providers.category

import com.dranero.android.beesdatasource.datasource.productlist.dto.CatalogCategoryResponseDTO
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The catalogue's category service (V1 and V3), at the endpoint that remote config names.
 */
interface CategoryService {
    @GET
    suspend fun getCategory(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("categoryId") categoryId: String,
        @QueryMap query: Map<String, String>
    ): CatalogCategoryResponseDTO
}
