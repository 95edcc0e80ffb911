/*
 * Fetches the subcategories belonging to one category from TicketFormApi, returning the result
 * wrapped in a Resource by the inherited safeApiCall.
 */
package com.dranero.android.crs.data.datasource.dynamicforms.entity

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.entity.SubCategoryEntityListDTO
import unnamed.Resource
import unnamed.TicketFormApi

class DynamicFormsEntitySubCategoryDataSource(
    private val apiService: TicketFormApi
) : BaseNetworkDataSource() {

    suspend fun fetchSubCategories(categoryId: Long): Resource<SubCategoryEntityListDTO> {
        // categoryId is passed through unchanged; this class does no validation.
        return safeApiCall { apiService.getSubcategories(categoryId = categoryId) }
    }
}
