package com.dranero.android.crs.repository.dynamicforms.order

import com.dranero.android.crs.data.datasource.dynamicforms.order.DynamicFormsOrderNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.Orders
import com.dranero.android.crs.repository.dynamicforms.BaseRepository
import unnamed.Resource
import unnamed.mapResource

class DynamicFormsOrderRepository(
    private val dynamicFormsOrderNetworkDataSource: DynamicFormsOrderNetworkDataSource
) : BaseRepository() {

    /**
     * Maps only the success payload to a domain list of orders; the Resource's other states pass
     * through mapResource.
     */
    suspend fun getOrders(accountId: String): Resource<List<Orders>> =
        dynamicFormsOrderNetworkDataSource.fetchOrders(accountId).mapResource {
            it.toDomain()
        }
}
