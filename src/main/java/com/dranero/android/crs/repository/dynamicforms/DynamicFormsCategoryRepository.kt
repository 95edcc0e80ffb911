package com.dranero.android.crs.repository.dynamicforms

import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsCategoryNetworkDataSource
import com.fullstory.instrumentation.InstrumentInjector
import unnamed.CategoryResult
import unnamed.Resource
import unnamed.SupportAnalytics
import unnamed.mapResource

class DynamicFormsCategoryRepository(
    private val networkDataSource: DynamicFormsCategoryNetworkDataSource
) : BaseRepository() {
    suspend fun getCategories(): Resource<CategoryResult> {
        val result = networkDataSource.fetchCategories()
        when (result.statusResource) {
            StatusResource.ERROR -> SupportAnalytics.trackNewRequestFlowAction()
            else -> InstrumentInjector.log_e("Loading", "getCategories: LOADING CASE")
        }
        // Mapping happens after the status check, so tracking and logging see the raw network
        // result.
        return result.mapResource { it.toDomain() }
    }
}
