/*
 * Holds item count, unit count and unit of measurement, each of which may be null.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent

data class PricePerContainerUnitValues(
    val itemCount: Int?,
    val unitCount: Int?,
    val unitOfMeasurement: String?
)
