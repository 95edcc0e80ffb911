/*
 * How a searched product is packaged: package id, unit of measure, item and unit counts, material
 * and descriptions; all nullable.
 */
package com.dranero.android.beesdatasource.datasource.search.model

data class SearchPackage(
    val packageId: String? = null,
    val unitOfMeasurement: String? = null,
    val itemCount: Int? = null,
    val unitCount: Int? = null,
    val materialType: String? = null,
    val pack: String? = null,
    val name: String? = null,
    val fullPackageDescription: String? = null
)
