/*
 * Copies a vendor-defined attribute's label, value and position into the domain type without
 * change.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.DynamicAttributesDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.DynamicAttributes

/**
 * ItemMapper maps whole lists through the inherited toListDomain.
 */
class DynamicAttributesMapper : DataListRemoteMapper<DynamicAttributesDTO, DynamicAttributes>() {
    override fun toDomain(data: DynamicAttributesDTO): DynamicAttributes =
        DynamicAttributes(fieldName = data.fieldName, fieldValue = data.fieldValue, position = data.position)
}
