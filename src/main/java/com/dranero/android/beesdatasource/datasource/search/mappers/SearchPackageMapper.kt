/*
 * Converts a SearchPackageDTO into SearchPackage by copying its id, unit of measurement, item and
 * unit counts, material type, pack, name and full description one to one. No field is defaulted,
 * so nulls from the DTO reach the model.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.SearchPackageDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchPackage

class SearchPackageMapper : DataListRemoteMapper<SearchPackageDTO, SearchPackage>() {

    override fun toDomain(data: SearchPackageDTO): SearchPackage {
        return SearchPackage(
            packageId = data.packageId,
            unitOfMeasurement = data.unitOfMeasurement,
            itemCount = data.itemCount,
            unitCount = data.unitCount,
            materialType = data.materialType,
            pack = data.pack,
            name = data.name,
            fullPackageDescription = data.fullPackageDescription
        )
    }
}
