/*
 * Loads the entity form categories from the data source and converts the returned data into a
 * CategoryResult with toCategoryModel, applied through mapResource so the Resource wrapper is
 * kept.
 */
package com.dranero.android.crs.repository.dynamicforms.entity

import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntityCategoryDataSource
import com.dranero.android.crs.repository.dynamicforms.BaseRepository
import unnamed.CategoryResult
import unnamed.Resource
import unnamed.mapResource
import unnamed.toCategoryModel

class DynamicFormsEntityCategoryRepository(
    private val dynamicFormsEntityCategoryDataSource: DynamicFormsEntityCategoryDataSource,
) : BaseRepository() {

    /**
     * Every call goes to the data source again, and nothing is cached in this repository.
     */
    suspend fun getCategories(): Resource<CategoryResult> =
        dynamicFormsEntityCategoryDataSource.fetchCategories().mapResource {
            it.toCategoryModel()
        }
}
