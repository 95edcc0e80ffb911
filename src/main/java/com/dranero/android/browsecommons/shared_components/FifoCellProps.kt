/*
 * Holds the display data for a cell with a date chip, a product image and a per-unit price, and
 * compares instances by value. Every property has a default, so a bare FifoCellProps() yields an
 * empty id, a YELLOW chip with empty text and 0, no image, and a zero US-locale per-unit price.
 */
package com.dranero.android.browsecommons.shared_components

import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipColorEnum
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import com.dranero.android.shopexcommons.components.PricePerUnit
import java.util.Locale
import unnamed.BaseProps
import unnamed.ImageProps

class FifoCellProps(
    val id: String = "",
    val dateChipProps: AdvancedDateChipProps = AdvancedDateChipProps("", 0, AdvancedDateChipColorEnum.YELLOW),
    val productImageProps: ImageProps = ImageProps(null),
    val priceInfo: Price = Price.PerUOM(
        0.0,
        locale = Locale.US,
        uom = PricePerUnit.UOM(0.0, Locale.US, ""),
    ),
) : BaseProps() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FifoCellProps) return false

        // Compares the same four properties that hashCode combines, which keeps equality and
        // hashing consistent; all four are val.
        return id == other.id &&
            dateChipProps == other.dateChipProps &&
            productImageProps == other.productImageProps &&
            priceInfo == other.priceInfo
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + dateChipProps.hashCode()
        result = 31 * result + productImageProps.hashCode()
        result = 31 * result + priceInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "FifoCellProps(id=$id, dateChipProps=$dateChipProps, productImageProps=$productImageProps" +
            ", priceInfo=$priceInfo)"
    }
}
