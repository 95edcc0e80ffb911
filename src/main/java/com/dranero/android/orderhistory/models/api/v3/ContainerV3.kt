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
) {
    /** The size as the legacy details write it: 350.0 as "350". */
    val correctSize: String?
        get() = size?.toString()?.removeSuffix(".0")
}
