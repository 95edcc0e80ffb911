package com.dranero.android.beesdatasource.datasource.checkout.provider

import com.dranero.android.beesdatasource.datasource.checkout.model.CheckoutRequestParams
import com.dranero.android.beesdatasource.datasource.checkout.model.OrderResponseParams
import com.dranero.android.beesdatasource.datasource.checkout.model.samestore.CheckoutRequestSameStoreParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The order service; each call takes its full URL, built from the remote-config endpoint.
 */
interface CheckoutService {
    @POST
    suspend fun postOrder(@Url endpoint: String, @Body request: CheckoutRequestParams): Response<OrderResponseParams>

    @POST
    suspend fun postOrderSameStore(
        @Url endpoint: String,
        @Body request: CheckoutRequestSameStoreParams
    ): Response<OrderResponseParams>
}
