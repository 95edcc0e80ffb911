package com.dranero.android.beesdatasource.datasource.dynamicFilters.repository

import com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.DynamicFilters
import com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.request.DynamicFiltersRequestParameters
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum

/**
 * The filters that the backend offers for a product list, given what is already applied.
 */
interface DynamicFiltersRepository {
    suspend fun getDynamicFilters(
        parameters: DynamicFiltersRequestParameters,
        screenType: DynamicFiltersEnum?
    ): DynamicFilters

    fun isEnabled(): Boolean
}
