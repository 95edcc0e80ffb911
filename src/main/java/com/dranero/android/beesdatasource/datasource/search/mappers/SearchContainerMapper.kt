/*
 * Turns a SearchContainerDTO into a SearchContainer model by copying its name, returnability, unit
 * of measurement, item size, material and full description as they are. No defaults are applied
 * here, so null values from the DTO pass through unchanged.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataListRemoteMapper
import com.dranero.android.beesdatasource.datasource.search.dto.SearchContainerDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchContainer

class SearchContainerMapper : DataListRemoteMapper<SearchContainerDTO, SearchContainer>() {

    override fun toDomain(data: SearchContainerDTO): SearchContainer {
        return SearchContainer(
            name = data.name,
            returnable = data.returnable,
            unitOfMeasurement = data.unitOfMeasurement,
            itemSize = data.itemSize,
            fullContainerDescription = data.fullContainerDescription,
            material = data.material
        )
    }
}
