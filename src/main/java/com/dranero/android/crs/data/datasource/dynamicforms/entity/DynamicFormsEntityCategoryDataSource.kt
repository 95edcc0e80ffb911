/*
 * Fetches the ticket form categories from TicketFormApi, running the suspend request through the
 * inherited safeApiCall so callers receive a Resource holding CategoryEntityFlow.
 */
package com.dranero.android.crs.data.datasource.dynamicforms.entity

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.entity.CategoryEntityFlow
import unnamed.Resource
import unnamed.TicketFormApi

class DynamicFormsEntityCategoryDataSource(
    private val apiService: TicketFormApi
) : BaseNetworkDataSource() {

    suspend fun fetchCategories(): Resource<CategoryEntityFlow> {
        return safeApiCall { apiService.getCategories() }
    }
}
