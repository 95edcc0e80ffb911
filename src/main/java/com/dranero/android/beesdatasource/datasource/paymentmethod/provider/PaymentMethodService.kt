package com.dranero.android.beesdatasource.datasource.paymentmethod.provider

import com.dranero.android.beesdatasource.datasource.paymentmethod.model.PaymentMethod
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The payment service; the call takes its full URL, built from the remote-config endpoint.
 */
interface PaymentMethodService {
    @GET
    suspend fun getPaymentMethods(
        @Url endpoint: String,
        @Query("accountId") accountId: String,
        @Query("vendorId") vendorId: String
    ): List<PaymentMethod>
}
