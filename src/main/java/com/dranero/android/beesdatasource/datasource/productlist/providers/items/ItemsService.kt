/*
 * Retrofit GET calls whose URL, headers and query all come from the caller. The two calls differ
 * only in the DTO that the body is parsed into.
 */
package com.dranero.android.beesdatasource.datasource.productlist.providers.items

import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemsDTO
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemsV3ResponseDTO
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The catalogue's items service (V1 and V3), at the endpoint that remote config names.
 */
interface ItemsService {
    @GET
    suspend fun getItems(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: Map<String, String>
    ): ItemsDTO

    @GET
    suspend fun getItemsV3(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap query: Map<String, String>
    ): ItemsV3ResponseDTO
}
