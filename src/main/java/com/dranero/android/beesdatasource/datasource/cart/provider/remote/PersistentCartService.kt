/*
 * Retrofit declarations for the persistent cart calls; every one takes the whole address through
 * @Url, so no path is fixed here.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.remote

import com.dranero.android.beesdatasource.datasource.cart.model.MultiCartResponse
import com.dranero.android.beesdatasource.datasource.cart.model.Overview
import com.dranero.android.beesdatasource.datasource.cart.model.Pricing
import com.dranero.android.beesdatasource.datasource.cart.remote.CartRequestBody
import com.dranero.android.beesdatasource.datasource.cart.remote.CartUpsertRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The persistent cart service; each call takes its full URL, built from the remote-config endpoint.
 */
interface PersistentCartService {

    @PUT
    suspend fun upsertCart(@Url endpoint: String, @Body cartUpsert: List<CartUpsertRequestBody>): MultiCartResponse

    /**
     * accountId is appended as a query parameter.
     */
    @GET
    suspend fun getMultipleCarts(@Url endpoint: String, @Query("accountId") accountId: String): MultiCartResponse

    /**
     * Returning Response<Unit> means a non-2xx answer arrives as a value instead of an
     * HttpException, so the caller must check isSuccessful.
     */
    @DELETE
    suspend fun deleteSingleCart(@Url endpoint: String): Response<Unit>

    /**
     * A POST because the lines to price go in the body; each headers entry is sent as an extra
     * request header.
     */
    @POST
    suspend fun getSingleCartPricing(
        @Url endpoint: String,
        @Body params: CartRequestBody,
        @HeaderMap headers: Map<String, String>
    ): Pricing

    @GET
    suspend fun getCartOverview(@Url endpoint: String, @Query("accountId") accountId: String): Overview
}
