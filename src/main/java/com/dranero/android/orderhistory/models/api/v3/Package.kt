/*
 * Holds packaging details for an item as nullable counts and text labels.
 */
package com.dranero.android.orderhistory.models.api.v3

data class Package(
    val itemCount: Int?,
    val materialType: String?,
    val name: String?,
    val pack: String?,
    val unitCount: Int?,
    val unitOfMeasurement: String?,
)
