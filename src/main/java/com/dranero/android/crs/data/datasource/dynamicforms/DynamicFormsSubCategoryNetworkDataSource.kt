/*
 * Loads the sub-categories of one category from the first-version dynamic forms API, returning the
 * inherited safeApiCall result as a Resource.
 */
package com.dranero.android.crs.data.datasource.dynamicforms

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.SubCategoryListDTO
import unnamed.DynamicFormsApi
import unnamed.Resource

class DynamicFormsSubCategoryNetworkDataSource(
    private val apiService: DynamicFormsApi,
) : BaseNetworkDataSource() {

    suspend fun fetchSubCategories(categoryId: Long): Resource<SubCategoryListDTO> {
        return safeApiCall {
            // The category id is passed through unchanged.
            apiService.getSubCategories(categoryId)
        }
    }
}
