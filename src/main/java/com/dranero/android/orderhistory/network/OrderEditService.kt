package com.dranero.android.orderhistory.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The order service's edit of a placed order (`endpointEditPatch` of the order remote
 * configuration): the new quantity of each of its lines or its new delivery date; and the dates it
 * may be delivered on (`deliveryDates`).
 */
interface OrderEditService {
    @GET
    suspend fun getDeliveryDates(
        @Header("country") country: String,
        @Url deliveryDates: String,
        @Query("accountId") accountId: String,
        @Query("orderNumber") orderNumber: String
    ): DeliveryDatesResponse

    @PATCH
    suspend fun patchOrderQuantity(
        @Header("country") country: String,
        @Url endpointEditPatch: String,
        @Body request: OrderEditRequest
    ): Response<Unit>
}

/**
 * An order's lines with their new quantities (0 removes a line; a line left out stays as it is), or
 * its new delivery date.
 */
data class OrderEditRequest(
    val orderNumber: String,
    val accountId: String,
    val items: List<OrderEditItem> = emptyList(),
    val deliveryDate: String? = null
)

data class OrderEditItem(
    val vendorItemId: String,
    val quantity: Int
)

/** An order's delivery date now and the dates it may be moved to (ISO dates). */
data class DeliveryDatesResponse(
    val deliveryDate: String?,
    val deliveryDates: List<String>?
)
