/*
 * Serves support-section data from the network data source in two styles. The account token lookup
 * is a suspend call that returns the data source's ApiResult directly. The request list comes as
 * LiveData through BaseRepository.getLiveData, so observers first see loading and exceptions
 * become error resources.
 */
package com.dranero.android.crs.repository.dynamicforms

import androidx.lifecycle.LiveData
import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.data.datasource.section.CustomerSupportSectionNetworkDataSource
import unnamed.AuthTokenResponse
import unnamed.Resource
import unnamed.SupportSectionRequestsItem

class CustomerSupportSectionRepository(
    private val networkDataSource: CustomerSupportSectionNetworkDataSource
) : BaseRepository() {
    suspend fun getAccount(accountId: String): ApiResult<AuthTokenResponse> = networkDataSource.getAuthTokenWithUrl(accountId)
    fun getSupportSectionRequests(accountId: String): LiveData<Resource<SupportSectionRequestsItem>> = getLiveData {
        networkDataSource.getSupportSectionRequests(accountId)
    }
}
