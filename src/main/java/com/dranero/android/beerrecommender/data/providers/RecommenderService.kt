/*
 * A Retrofit interface with a single GET call. The endpoint comes in whole with each call through
 * @Url, and every other argument becomes a query parameter.
 */
package com.dranero.android.beerrecommender.data.providers

import com.dranero.android.beerrecommender.data.dto.ASRecommendationDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The recommendation service, at the address the remote config gives (`algoSellingGlobalBusinessUrl`). */
interface RecommenderService {
    @GET
    suspend fun getRecommendations(
        @Url endpoint: String,
        @Query("accountId") accountId: String,
        @Query("useCase") useCase: String,
        @Query("storeId") storeId: String?,
        @Query("vendorIds") vendorIds: List<String>?,
        @Query("productCode") productCode: String?,
        @Query("deliveryDate") deliveryDate: String?,
        @Query("filterProductByVendorId") filterProductByVendorId: Boolean?,
        @QueryMap sortFilterParams: Map<String, String>,
        @Query("page") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): ASRecommendationDTO
}
