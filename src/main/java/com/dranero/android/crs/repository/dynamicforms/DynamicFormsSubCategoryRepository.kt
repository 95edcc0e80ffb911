/*
 * Fetches the sub-categories of a category, sends a SupportAnalytics event chosen by the result
 * status, and returns the result converted to the SubCategoryList domain model. The analytics step
 * reads the raw DTO before that conversion.
 */
package com.dranero.android.crs.repository.dynamicforms

import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsSubCategoryNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.SubCategoryList
import com.dranero.android.crs.model.dynamicforms.SubCategoryListDTO
import com.fullstory.instrumentation.InstrumentInjector
import unnamed.Resource
import unnamed.SupportAnalytics
import unnamed.mapResource

class DynamicFormsSubCategoryRepository(private val networkDataSource: DynamicFormsSubCategoryNetworkDataSource) :
    BaseRepository() {

    suspend fun getSubCategories(
        categoryId: Long
    ): Resource<SubCategoryList> {
        val subCategories = networkDataSource.fetchSubCategories(categoryId)
        when (subCategories.statusResource) {
            // A success chooses between the opened and entry events. An error sends
            // trackNewRequestAction, and any other status is only logged.
            StatusResource.SUCCESS -> validateSubCategoriesByCategory(subCategories, categoryId)
            StatusResource.ERROR -> SupportAnalytics.trackNewRequestAction()
            else -> InstrumentInjector.log_e("LOADING CASE", "LOADING")

        }
        return subCategories.mapResource { it.toDomain() }

    }

    // Picks the analytics event depending on whether every loaded sub-category belongs to the given category.
    fun validateSubCategoriesByCategory(dataTreatment: Resource<SubCategoryListDTO>, categoryId: Long) {
        // A null payload sends no event.
        val subCategories = dataTreatment.payload ?: return
        // An empty or fully matching list sends the opened event. For categoryId 3, sub-categories
        // with categoryIds [3, 4] send the entry event.
        if (subCategories.filterNot { it.categoryId == categoryId }.isEmpty()) {
            SupportAnalytics.trackNewRequestOpened()
        } else {
            SupportAnalytics.trackNewRequestEntry()
        }
    }
}
