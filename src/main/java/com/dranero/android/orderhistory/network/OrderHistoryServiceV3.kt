package com.dranero.android.orderhistory.network

import com.dranero.android.orderhistory.models.api.v3.OrderResponseV3
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The order service's details of one order of an account (V3): the order list's endpoint
 * (`orderListV3` of the order remote configuration) followed by the order's number.
 */
interface OrderHistoryServiceV3 {
    @GET
    suspend fun getOrderDetails(
        @Header("country") country: String,
        @Url orderDetailsV3: String,
        @Query("accountId") accountId: String
    ): OrderResponseV3
}
