/*
 * Maps a V1 package into ItemPackage field by field under the same names.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemPackageDTO
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemPackage

class ItemPackageMapper : DataRemoteMapper<ItemPackageDTO?, ItemPackage?>() {
    /**
     * A null input gives null. unitOfMeasurement and fullPackageDescription have no V1 source and
     * keep their null defaults.
     */
    override fun toDomain(data: ItemPackageDTO?): ItemPackage? = data?.run {
        ItemPackage(
            size = size,
            itemCount = itemCount,
            unitCount = unitCount,
            unitType = unitType,
            name = name,
            packageId = packageId
        )
    }
}
