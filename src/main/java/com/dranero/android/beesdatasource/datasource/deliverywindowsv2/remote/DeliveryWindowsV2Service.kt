package com.dranero.android.beesdatasource.datasource.deliverywindowsv2.remote

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The delivery-windows service, at the endpoint that remote config names.
 */
interface DeliveryWindowsV2Service {
    @GET
    suspend fun getDeliveryWindows(@Url url: String, @Query("accountId") accountId: String): DeliveryWindowsV2DTO
}

/** The account's coming delivery windows. */
data class DeliveryWindowsV2DTO(@SerializedName("deliveryWindows") val deliveryWindows: List<DeliveryWindowV2DTO>? = null)

/** One delivery window: the day (ISO date) an order is delivered on. */
data class DeliveryWindowV2DTO(@SerializedName("deliveryDate") val deliveryDate: String? = null)
