/*
 * Loads the sub-categories of a category from the V2 API, which also needs an order id, and
 * returns the safeApiCall result as a Resource.
 */
package com.dranero.android.crs.data.datasource.dynamicforms

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.v2.SubCategoryListDTOV2
import unnamed.Resource
import unnamed.DynamicFormsApiV2

class DynamicFormsSubCategoryNetworkDataSourceV2(
    private val apiService: DynamicFormsApiV2,
) : BaseNetworkDataSource() {

    suspend fun fetchSubCategories(categoryId: Long, orderId: String): Resource<SubCategoryListDTOV2> {
        return safeApiCall {
            // The API takes the order id first, the reverse of this method's parameter order.
            apiService.getSubCategories(orderId, categoryId)
        }
    }

}
