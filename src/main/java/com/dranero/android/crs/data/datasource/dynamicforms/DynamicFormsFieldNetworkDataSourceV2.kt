/*
 * Fetches dynamic form field definitions from the V2 API. One call gets the fields for a request
 * type, entity, category and sub-category; the other gets a field's children for a chosen option
 * value. Each request runs inside the inherited safeApiCall and comes back as a Resource of a
 * list.
 */
package com.dranero.android.crs.data.datasource.dynamicforms

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import unnamed.FieldModelItemDTOV2
import unnamed.PocIdProvider
import unnamed.Resource
import unnamed.DynamicFormsApiV2

class DynamicFormsFieldNetworkDataSourceV2(
    private val apiService: DynamicFormsApiV2,
) : BaseNetworkDataSource() {

    suspend fun fetchFields(
        requestType: String?,
        entityId: String?,
        categoryId: Long,
        subCategoryId: Long,
    ): Resource<ArrayList<FieldModelItemDTOV2>> {
        return safeApiCall {
            // Null request type and entity id are sent as empty strings, and the request type is
            // lowercased, so "Repair" goes out as "repair"; the PocIdProvider value is read fresh
            // on every call.
            apiService.getContentTypeFieldsFiltered(
                requestType.orEmpty().lowercase(),
                entityId.orEmpty(),
                categoryId,
                subCategoryId,
                PocIdProvider.get(),
            )
        }
    }

    suspend fun fetchChildrenFields(
        fieldId: Long,
        categoryId: Long,
        optionValue: String?,
    ): Resource<ArrayList<FieldModelItemDTOV2>> {
        // A null option value is sent as an empty string rather than being left out.
        return safeApiCall {
            // The API takes the category id before the field id.
            apiService.getFieldChildren(
                categoryId,
                fieldId,
                optionValue.orEmpty()
            )
        }
    }
}
