package com.dranero.android.orderhistory.network

import com.dranero.android.orderhistory.models.api.v3.projection.OrderListResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The order service's list of an account's orders (endpoint `orderListV3` of the order remote
 * config), one zero-based page at a time: the open orders are those whose status is none of
 * [statusParameters], the completed ones those whose status is one of them.
 */
interface OrderListService {
    @GET
    suspend fun getOpenOrders(
        @Header("country") country: String,
        @Url orderListV3: String,
        @Query("accountId") accountId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("excludeStatus") statusParameters: List<String>
    ): OrderListResponse

    @GET
    suspend fun getCompletedOrders(
        @Header("country") country: String,
        @Url orderListV3: String,
        @Query("accountId") accountId: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") statusParameters: List<String>
    ): OrderListResponse
}
