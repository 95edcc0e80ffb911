/*
 * Retrieves the orders for an account from OrderApi, passing the suspend call through the
 * inherited safeApiCall so the result arrives as a Resource.
 */
package com.dranero.android.crs.data.datasource.dynamicforms.order

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import unnamed.OrderApi
import com.dranero.android.crs.model.dynamicforms.OrderListDTO
import unnamed.Resource

class DynamicFormsOrderNetworkDataSource(
    private val apiService: OrderApi
) : BaseNetworkDataSource() {

    suspend fun fetchOrders(accountId: String): Resource<OrderListDTO> {
        // accountId goes to the API as given, with no checks here.
        return safeApiCall { apiService.getOrders(accountId) }
    }
}
