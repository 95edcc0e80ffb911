package com.dranero.android.crs.repository.dynamicforms

import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsFieldNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.FieldModel
import com.dranero.android.crs.model.dynamicforms.FieldModelDTO
import com.fullstory.instrumentation.InstrumentInjector
import unnamed.FormField
import unnamed.Resource
import unnamed.SupportAnalytics
import unnamed.mapResource

class DynamicFormsFieldRepository(private val networkDataSource: DynamicFormsFieldNetworkDataSource) :
    BaseRepository() {

    suspend fun getChildrenFields(
        fieldId: Long,
        categoryId: Long,
        value: String?,
        optionId: Long
    ): Resource<FieldModel> {
        val treatedData = networkDataSource.fetchChildrenFields(
            fieldId,
            categoryId,
            value,
            optionId
        )
        return treatedData.mapResource { it.toDomain() }
    }

    suspend fun getFields(
        categoryId: Long,
        subCategoryId: Long
    ): Resource<FieldModel> {
        val treatedData: Resource<FieldModelDTO> = networkDataSource.fetchFields(
            categoryId,
            subCategoryId
        )
        when (treatedData.statusResource) {
            // The fields are compared against subCategoryId, which is passed as the categoryId
            // argument of validateFieldsByCategory.
            StatusResource.SUCCESS -> validateFieldsByCategory(treatedData.mapResource { it.toDomain() }, subCategoryId)
            else -> InstrumentInjector.log_e("Loading", "getFields: Loading Case")
        }
        // The returned value is mapped separately from the analytics branch above, so it does not
        // depend on which branch ran.
        return treatedData.mapResource { it.toDomain() }
    }

    // Picks the analytics event depending on whether every loaded field belongs to the given category.
    fun validateFieldsByCategory(dataTreatment: Resource<out ArrayList<FormField>>, categoryId: Long) {
        // A null payload sends no event.
        val fields = dataTreatment.payload ?: return
        // An empty list counts as all matching. With categoryId 5, field categoryIds [5, 5] or []
        // send the sub-category event, while [5, 7] sends the started event.
        if (fields.filterNot { it.categoryId == categoryId }.isEmpty()) {
            SupportAnalytics.trackNewRequestSubCategoryEvent()
        } else {
            SupportAnalytics.trackNewRequestStarted()
        }
    }

}
