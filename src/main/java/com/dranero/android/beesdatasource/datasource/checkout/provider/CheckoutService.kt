package com.dranero.android.beesdatasource.datasource.checkout.provider

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutRequestParams
import com.dranero.android.beesdatasource.datasource.checkout.model.DeliveryWindows
import com.dranero.android.beesdatasource.datasource.checkout.model.OrderResponseParams
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestSameStoreParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The order and delivery services; each call takes its full URL, built from the remote-config endpoint.
 */
interface CheckoutService {
    @POST
    suspend fun postOrder(@Url endpoint: String, @Body request: CheckoutRequestParams): Response<OrderResponseParams>

    @POST
    suspend fun postOrderSameStore(
        @Url endpoint: String,
        @Body request: CheckoutRequestSameStoreParams
    ): Response<OrderResponseParams>

    /** An account's delivery windows, with its own vendor or (vendorId) another it has a contract with. */
    @GET
    suspend fun getDeliveryWindows(
        @Url endpoint: String,
        @Query("accountId") accountId: String,
        @Query("vendorId") vendorId: String?,
        @Query("totalExclCharges") totalExclCharges: Double?
    ): DeliveryWindows
}
