/*
 * Holds the data for the per-unit label, with a shared price and locale. UOM adds a unit text, and
 * ContainerUnit adds an ItemQuantity that divides the price.
 */
package com.dranero.android.shopexcommons.components

import java.util.Locale
import unnamed.ItemQuantity

sealed class PricePerUnit(
    open val price: Double,
    open val locale: Locale,
) {
    data class UOM(
        override val price: Double,
        override val locale: Locale,
        val uomValue: String?
    ) : PricePerUnit(price, locale)

    data class ContainerUnit(
        override val price: Double,
        override val locale: Locale,
        val containerValues: ItemQuantity,
    ) : PricePerUnit(price, locale)
}
