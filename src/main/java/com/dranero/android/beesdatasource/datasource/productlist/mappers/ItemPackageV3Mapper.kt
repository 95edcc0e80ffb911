/*
 * Maps a V3 package into the ItemPackage shape that V1 shares.
 */
package com.dranero.android.beesdatasource.datasource.productlist.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.productlist.dto.ItemPackageV3DTO
import com.dranero.android.beesdatasource.datasource.productlist.model.ItemPackage

/**
 * The V3 package names its description fullPackageDescription and its unit unitOfMeasurement.
 */
class ItemPackageV3Mapper : DataRemoteMapper<ItemPackageV3DTO?, ItemPackage?>() {
    /**
     * A null input gives null. The description goes into size, so fullPackageDescription stays
     * null. The unit fills both unitType and unitOfMeasurement, so code that reads the V1 field
     * unitType sees V3 data.
     */
    override fun toDomain(data: ItemPackageV3DTO?): ItemPackage? = data?.run {
        ItemPackage(
            size = fullPackageDescription,
            itemCount = itemCount,
            unitCount = unitCount,
            unitType = unitOfMeasurement,
            name = name,
            packageId = packageId,
            unitOfMeasurement = unitOfMeasurement
        )
    }
}
