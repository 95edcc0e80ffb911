/*
 * Requests one page of assets for an account from the network data source and hands the call to
 * safeApiCall, so callers receive the outcome as an ApiResult.
 */
package com.dranero.android.crs.repository.dynamicforms.asset

import com.dranero.android.crs.common.extensions.ApiResult
import com.dranero.android.crs.common.extensions.safeApiCall
import unnamed.AssetsResponse
import unnamed.DynamicFormsAssetNetworkDataSource

class DynamicFormsAssetRepository(
    private val dynamicFormsAssetNetworkDataSource: DynamicFormsAssetNetworkDataSource,
) {
    /**
     * page and pageSize are forwarded as given, and no range check happens here.
     */
    suspend fun getAssets(accountId: String, page: Int, pageSize: Int): ApiResult<AssetsResponse> {
        return safeApiCall {
            dynamicFormsAssetNetworkDataSource.getAssets(accountId, page, pageSize)
        }
    }
}
