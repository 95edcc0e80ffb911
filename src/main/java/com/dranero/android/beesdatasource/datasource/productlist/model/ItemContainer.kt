package com.dranero.android.beesdatasource.datasource.productlist.model

/**
 * The container a product comes in (a bottle, a can) and its size.
 */
data class ItemContainer(
    val itemSize: Double? = null,
    val name: String? = null,
    val returnable: Boolean? = null,
    val unitOfMeasurement: String? = null,
    val fullContainerDescription: String? = null
)
