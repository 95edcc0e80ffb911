/*
 * Copies the vendor's item id from SourceDataDTO into SourceData; a null input gives null.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.productlist.dto.SourceDataDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.SourceData

class SourceDataMapper {
    fun toDomain(data: SourceDataDTO?): SourceData? = data?.let { SourceData(vendorItemId = it.vendorItemId) }
}
