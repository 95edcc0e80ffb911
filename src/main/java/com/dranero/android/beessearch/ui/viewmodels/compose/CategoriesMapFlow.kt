package com.dranero.android.beessearch.ui.viewmodels.compose

import com.dranero.android.beesdatasource.datasource.category.models.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CategoryData2

/**
 * Each collect subscribes to upstream again and maps every emitted list to CategoryData2.
 */
class CategoriesMapFlow constructor(private val upstream: Flow<List<Category>>) :
    Flow<List<CategoryData2>> {
    override suspend fun collect(collector: FlowCollector<List<CategoryData2>>) {
        upstream.collect(CategoriesMapCollector(collector))
    }
}
