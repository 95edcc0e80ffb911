/*
 * Fetches one page of orders for an account from the V3 order history service and maps it into an
 * OrderListPage. A feature flag chooses between the standard endpoint and the multi-contract
 * endpoint. Both endpoints receive the same country, list setting, account, page index and page
 * size, with the page size taken from the paging load parameters.
 */
package com.dranero.android.orderhistory.datasource

import androidx.paging.PagingSource
import com.dranero.android.orderhistory.commons.OrderMapper
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.orderhistory.network.OrderHistoryServiceV3
import unnamed.FeatureFlagProvider
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag

class ProcessByV3EndPoint(
    private val orderHistoryApi: OrderHistoryServiceV3,
    private val orderMapper: OrderMapper,
    sdkFeatureFlag: FeatureFlagProvider
) : ProcessOrderRequest {

    /**
     * Read once when the object is built, so a later flag change affects only instances created
     * after it.
     */
    private val multiContractEnabled =
        sdkFeatureFlag.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)

    override suspend fun callAndMapInitial(
        params: PagingSource.LoadParams<Int>,
        page: Int,
        accountId: String
    ): OrderListPage {
        val responseOrderTransparency = if (!multiContractEnabled) {
            orderHistoryApi.getOrders(
                country = Configuration.locale.country,
                orderListV3 = Configuration.orderListV3,
                accountId = accountId,
                page = page,
                pageSize = params.loadSize
            )
        } else {
            orderHistoryApi.getOrdersMC(
                country = Configuration.locale.country,
                orderListV3 = Configuration.orderListV3,
                accountId = accountId,
                page = page,
                pageSize = params.loadSize
            )
        }
        // page == 0 tells the mapper it is mapping the first page. totalPages comes with the
        // mapped cells so the caller can tell whether more pages remain.
        return OrderListPage(
            orderMapper.processOrderListV3(responseOrderTransparency, page == 0),
            responseOrderTransparency.pagination.totalPages
        )
    }
}
