package com.dranero.android.crs.data.datasource.dynamicforms

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import unnamed.CategoryFlowDTOV2
import unnamed.Resource
import unnamed.DynamicFormsApiV2

/**
 * The category of a request about an entity (an order) from the content-type form service: the
 * category, its sub-categories and the order.
 */
class DynamicFormsCategoryNetworkDataSourceV2(
    private val apiService: DynamicFormsApiV2,
) : BaseNetworkDataSource() {

    suspend fun fetchCategories(
        requestType: String,
        entryPoint: String,
        orderId: String,
        accountId: String
    ): Resource<CategoryFlowDTOV2> = safeApiCall {
        apiService.getContentTypeFields(requestType.lowercase(), orderId, entryPoint, accountId)
    }
}
