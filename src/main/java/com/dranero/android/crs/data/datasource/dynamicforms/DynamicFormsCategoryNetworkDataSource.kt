/*
 * Fetches a new request's category list through safeApiCall, so a failed, bodiless or thrown reply
 * arrives as an error Resource carrying its reason, and cancellation still propagates to the
 * caller.
 */
package com.dranero.android.crs.data.datasource.dynamicforms

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.CategoryListDTO
import unnamed.DynamicFormsApi
import unnamed.Resource

/**
 * A new request's categories from the first form service.
 */
class DynamicFormsCategoryNetworkDataSource(
    private val apiService: DynamicFormsApi,
) : BaseNetworkDataSource() {

    suspend fun fetchCategories(): Resource<CategoryListDTO> = safeApiCall {
        apiService.getCategories()
    }
}
