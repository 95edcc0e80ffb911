/*
 * Fetches dynamic form fields through the V2 network data source and turns each DTO list into a
 * FieldModel. It sends no analytics events and does not branch on the result status.
 */
package com.dranero.android.crs.repository.dynamicforms

import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsFieldNetworkDataSourceV2
import com.dranero.android.crs.model.dynamicforms.FieldModel
import unnamed.Resource
import unnamed.mapResource
import unnamed.toDomain

class DynamicFormsFieldRepositoryV2(private val networkDataSource: DynamicFormsFieldNetworkDataSourceV2) : BaseRepository() {

    suspend fun getChildrenFields(
        fieldId: Long,
        categoryId: Long,
        value: String?,
        optionId: Long
    ): Resource<FieldModel> {
        val treatedData = networkDataSource.fetchChildrenFields(fieldId, categoryId, value)
        return treatedData.mapResource { dto ->
            FieldModel().apply {
                addAll(
                    dto.map { it.toDomain() }
                )
            }
        }
    }

    suspend fun getFields(
        requestType: String?,
        entityId: String?,
        categoryId: Long,
        subCategoryId: Long
    ): Resource<FieldModel> {
        // requestType and entityId may be null and are passed through unchanged to the data
        // source.
        val treatedData = networkDataSource.fetchFields(requestType, entityId, categoryId, subCategoryId)
        return treatedData.mapResource { dto ->
            FieldModel().apply {
                addAll(
                    dto.map { it.toDomain() }
                )
            }
        }
    }
}
