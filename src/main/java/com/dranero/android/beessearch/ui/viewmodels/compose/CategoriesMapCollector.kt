/*
 * Maps each upstream list of Category into SearchCategoryData and emits it to the wrapped
 * collector, one emission per upstream list; CategoriesMapFlow creates one per collect.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile.filterHttpUrl
import com.dranero.android.beessearch.ui.fragments.compose.experiment.category.tile.getColors
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SearchCategoryData

class CategoriesMapCollector constructor(private val collector: FlowCollector<List<SearchCategoryData>>) :
    FlowCollector<List<Category>> {
    /**
     * Position and gradient come from the index before filtering, so dropped entries leave gaps:
     * with three categories where the second has a null name, positions 0 and 2 remain.
     */
    override suspend fun emit(value: List<Category>)  {collector.emit(
        value
            .mapIndexed { index, category ->
                SearchCategoryData(
                    categoryId = category.categoryId ?: "",
                    imageUrl = filterHttpUrl(category.image?.iconImageURL),
                    name = category.name ?: "",
                    position = index,
                    hasSubCategories = category.hasSubCategories ?: false,
                    type = category.type,
                    gradient = index.getColors(),
                    vendorIds = category.vendorIds
                )
            }
            .filter { it.categoryId.isNotEmpty() && it.name.isNotEmpty() }
    )
}
}
