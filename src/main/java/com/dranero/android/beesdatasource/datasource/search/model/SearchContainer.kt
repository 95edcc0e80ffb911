/*
 * A searched product's container: name, material, size with its unit, and whether it is
 * returnable; all nullable.
 */
package com.dranero.android.beesdatasource.datasource.search.model

data class SearchContainer(
    val name: String? = null,
    val returnable: Boolean? = null,
    val unitOfMeasurement: String? = null,
    val itemSize: Double? = null,
    val fullContainerDescription: String? = null,
    val material: String? = null
)
