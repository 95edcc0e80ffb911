package com.dranero.android.crs.data.datasource.section

import com.dranero.android.crs.common.extensions.safeApiCall as safeNetworkCall
import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import unnamed.DynamicFormsApi
import unnamed.ZendeskApi

class CustomerSupportSectionNetworkDataSource(
    private val apiService: DynamicFormsApi,
    private val zendeskApi: ZendeskApi
) : BaseNetworkDataSource() {

    /**
     * Uses the ApiResult safeApiCall (imported as safeNetworkCall) rather than the inherited
     * safeApiCall, so its result wrapping differs from getSupportSectionRequests.
     */
    suspend fun getAuthTokenWithUrl(accountId: String) = safeNetworkCall {
        zendeskApi.getAuthToken(accountId)
    }

    suspend fun getSupportSectionRequests(
        accountId: String
    ) = safeApiCall {
        apiService.getSupportSectionRequests(accountId)
    }

}
