package com.dranero.android.shoppinglist.data.mappers

import com.dranero.android.shoppinglist.data.dto.product.PackageDTO
import com.dranero.android.shoppinglist.data.models.product.Package

class PackageMapper {
    /** The description reads as "6-pack (6)": the package's name and how many items it holds. */
    fun toDomain(dto: PackageDTO?): Package? = dto?.let {
        Package(
            name = it.name,
            itemCount = it.itemCount,
            fullPackageDescription = listOfNotNull(it.name, it.itemCount?.let { count -> "($count)" })
                .joinToString(" ").ifEmpty { null }
        )
    }
}
