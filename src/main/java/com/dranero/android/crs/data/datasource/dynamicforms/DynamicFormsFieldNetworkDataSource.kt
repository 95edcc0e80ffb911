/*
 * Fetches a sub-category's fields and an option's child fields, each through safeApiCall, so every
 * outcome arrives as a Resource: the body on success, the status code and error text or the
 * exception's message otherwise.
 */
package com.dranero.android.crs.data.datasource.dynamicforms

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.FieldModelDTO
import unnamed.DynamicFormsApi
import unnamed.Resource

/**
 * A sub-category's form fields, and the fields an option's choice opens, from the first form service.
 */
class DynamicFormsFieldNetworkDataSource(
    private val apiService: DynamicFormsApi,
) : BaseNetworkDataSource() {

    suspend fun fetchFields(categoryId: Long, subCategoryId: Long): Resource<FieldModelDTO> = safeApiCall {
        apiService.getFields(categoryId, subCategoryId)
    }

    suspend fun fetchChildrenFields(
        fieldId: Long,
        categoryId: Long,
        value: String?,
        optionId: Long
    ): Resource<FieldModelDTO> = safeApiCall {
        // The service takes the category before the field, the reverse of this method's order, and
        // a null value is sent as an empty string.
        apiService.getFieldChildren(categoryId, fieldId, value.orEmpty(), optionId)
    }
}
