package com.dranero.android.crs.repository.dynamicforms.entity

import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntitySubCategoryDataSource
import com.dranero.android.crs.model.dynamicforms.SubCategoryList
import com.dranero.android.crs.repository.dynamicforms.BaseRepository
import unnamed.Resource
import unnamed.mapResource

class DynamicFormsEntitySubCategoryRepository(
    private val dynamicFormsEntitySubCategoryDataSource: DynamicFormsEntitySubCategoryDataSource,
) : BaseRepository() {

    /**
     * Unlike the order-scoped lookup in the V2 repository, only the category id is sent.
     */
    suspend fun getSubCategories(categoryId: Long): Resource<SubCategoryList> =
        dynamicFormsEntitySubCategoryDataSource.fetchSubCategories(categoryId).mapResource {
            it.toDomain()
        }
}
