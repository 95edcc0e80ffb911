package com.dranero.android.crs.repository.dynamicforms

import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsSubCategoryNetworkDataSourceV2
import com.dranero.android.crs.model.dynamicforms.SubCategoryList
import unnamed.Resource
import unnamed.mapResource

class DynamicFormsSubCategoryRepositoryV2(
    private val dynamicFormsSubCategoryNetworkDataSource: DynamicFormsSubCategoryNetworkDataSourceV2,
) : BaseRepository() {

    /**
     * Both identifiers are forwarded unchanged, and the result stays wrapped in a Resource.
     */
    suspend fun getSubCategories(categoryId: Long, orderId: String): Resource<SubCategoryList> =
        dynamicFormsSubCategoryNetworkDataSource.fetchSubCategories(categoryId, orderId).mapResource {
            it.toDomain()
        }
}
