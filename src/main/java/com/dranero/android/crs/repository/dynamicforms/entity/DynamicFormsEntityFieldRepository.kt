/*
 * Loads dynamic form fields from the entity field data source, either for a request type, category
 * and subcategory or as the child fields tied to a parent field's value. Both methods convert each
 * returned field entity with toFieldModel and collect the results into a new FieldModel inside
 * mapResource, keeping the Resource wrapper.
 */
package com.dranero.android.crs.repository.dynamicforms.entity

import com.dranero.android.crs.data.datasource.dynamicforms.entity.DynamicFormsEntityFieldsDataSource
import com.dranero.android.crs.model.dynamicforms.FieldModel
import com.dranero.android.crs.repository.dynamicforms.BaseRepository
import unnamed.Resource
import unnamed.mapResource
import unnamed.toFieldModel

class DynamicFormsEntityFieldRepository(
    private val dynamicFormsEntityFieldsDataSource: DynamicFormsEntityFieldsDataSource,
) : BaseRepository() {
    suspend fun getFields(
        requestType: String,
        categoryId: Long,
        subCategoryId: Long
    ): Resource<FieldModel> =
        dynamicFormsEntityFieldsDataSource.fetchFields(requestType, categoryId, subCategoryId).mapResource {
            // A fresh FieldModel is built on each call, so separate results never share one
            // collection.
            val result = FieldModel()
            // Converted fields are added in the order the data source returned them.
            result.addAll(it.map { fieldEntity ->
                fieldEntity.toFieldModel()
            })
            result
        }

    suspend fun getChildrenFields(
        fieldId: Long,
        categoryId: Long,
        value: String,
        optionId: Long
    ): Resource<FieldModel> =
        dynamicFormsEntityFieldsDataSource.fetchChildrenFields(fieldId, categoryId, value).mapResource {
            val result = FieldModel()
            result.addAll(it.map { fieldEntity ->
                fieldEntity.toFieldModel()
            })
            result
        }
}
