/*
 * Loads dynamic form field definitions from TicketFormApi, either for a category and subcategory
 * or as children of a field's chosen option, each wrapped by safeApiCall into a Resource.
 */
package com.dranero.android.crs.data.datasource.dynamicforms.entity

import com.dranero.android.crs.data.datasource.BaseNetworkDataSource
import com.dranero.android.crs.model.dynamicforms.entity.FieldEntityDTO
import unnamed.Resource
import unnamed.TicketFormApi

class DynamicFormsEntityFieldsDataSource(
    private val apiService: TicketFormApi
) : BaseNetworkDataSource() {

    suspend fun fetchChildrenFields(
        fieldId: Long,
        categoryId: Long,
        optionValue: String
    ): Resource<ArrayList<FieldEntityDTO>> {
        return safeApiCall {
            // The arguments are positional, with categoryId before fieldId, the reverse of this
            // method's own parameters; both are Long, so a swap would still compile.
            apiService.getFieldChildren(
                categoryId,
                fieldId,
                optionValue
            )
        }
    }

    suspend fun fetchFields(
        requestType: String,
        categoryId: Long,
        subCategoryId: Long
    ): Resource<ArrayList<FieldEntityDTO>> {
        return safeApiCall {
            // Named arguments keep this call correct whatever order getSubcategoryFields declares.
            apiService.getSubcategoryFields(
                categoryId = categoryId,
                subcategoryId = subCategoryId,
                requestType = requestType
            )
        }
    }
}
