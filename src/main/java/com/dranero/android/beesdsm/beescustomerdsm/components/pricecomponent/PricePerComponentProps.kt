/*
 * Describes the input of a price component as a closed set of variants, so a `when` over them is
 * exhaustive; each variant carries a price and a locale, plus data of its own.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent

import java.util.Locale

/**
 * The types of price component that will contain data about the product.
 */
sealed class PricePerComponentProps(
    open val price: Double,
    open val locale: Locale
) {
    /**
     * Adds only a unit-of-measure text, which may be null.
     */
    data class UOM(
        override val price: Double,
        override val locale: Locale,
        val uomValue: String?
    ) : PricePerComponentProps(price, locale)

    /**
     * Adds item and unit counts through PricePerContainerUnitValues.
     */
    data class ContainerUnit(
        override val price: Double,
        override val locale: Locale,
        val pricePerContainerUnitValues: PricePerContainerUnitValues
    ) : PricePerComponentProps(price, locale)
}
