package com.dranero.android.orderhistory.models.api.v3

/**
 * An item's container in the order service's answer: its name, size and unit, and whether it is
 * returnable.
 */
data class ContainerV3(
    val name: String?,
    val size: Double?,
    val unitOfMeasurement: String?,
    val returnable: Boolean?
)
