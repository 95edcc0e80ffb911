/*
 * Describes one order line item as Gson deserializes it, with quantities, names, identifiers and
 * nested container, package, summary and unit-of-measure data, and every field nullable.
 */
package com.dranero.android.orderhistory.models.api.v3

import com.dranero.android.orderhistory.models.api.UnitOfMeasure
import com.google.gson.annotations.SerializedName

/**
 * The field-level SerializedName annotations make Gson read the JSON keys "package" and "uom" into
 * packageV3 and unitOfMeasure.
 */
data class Item(
    val container: ContainerV3?,
    val expirationDate: String?,
    val itemClassification: String?,
    val itemPlatformId: String?,
    val key: String?,
    val measureUnit: String?,
    val name: String?,
    val originalQuantity: Double?,
    @field:SerializedName("package") val packageV3: Package?,
    val quantity: Double?,
    val summaryItem: SummaryItem?,
    val type: String?,
    val typeOfUnit: String?,
    @field:SerializedName("uom") val unitOfMeasure: List<UnitOfMeasure>?,
    val vendorItemId: String?,
) {
    /**
     * The type property is a plain String, so matching it to these constants needs an explicit
     * conversion.
     */
    enum class Type {
        FREEGOOD,
        EMPTY,
        REGULAR
    }
}
