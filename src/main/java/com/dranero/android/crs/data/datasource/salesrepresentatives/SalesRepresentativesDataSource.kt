/*
 * Fetches sales representatives from SalesRepresentativesApi, routing each request through the
 * safeApiCall wrapper inherited from BaseNetworkDataSource.
 */
package com.dranero.android.crs.data.datasource.salesrepresentatives

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import unnamed.SalesRepresentativesApi

class SalesRepresentativesDataSource(
    private val apiService: SalesRepresentativesApi
) : BaseNetworkDataSource() {

    suspend fun getSalesRepresentatives() = safeApiCall {
        apiService.getSalesRepresentatives()
    }
}
