package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * The package a product is sold in: how many containers ([itemCount]) and units it holds, and its
 * description as the catalogue words it ([fullPackageDescription]).
 */
data class ItemPackage(
    val size: String? = null,
    val itemCount: Int? = null,
    val unitCount: Int? = null,
    val unitType: String? = null,
    val name: String? = null,
    val packageId: String? = null,
    val unitOfMeasurement: String? = null,
    val fullPackageDescription: String? = null
)
