package com.dranero.android.beessearch.ui.viewmodels.compose

import com.dranero.android.beesdatasource.datasource.category.models.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SearchCategoryData

/**
 * Each collect subscribes to upstream again and maps every emitted list to SearchCategoryData.
 */
class CategoriesMapFlow constructor(private val upstream: Flow<List<Category>>) :
    Flow<List<SearchCategoryData>> {
    override suspend fun collect(collector: FlowCollector<List<SearchCategoryData>>) {
        upstream.collect(CategoriesMapCollector(collector))
    }
}
