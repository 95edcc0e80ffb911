/*
 * Holds a price and its locale along with the data needed to format a per-container or
 * per-unit-of-measure price string.
 */
package com.dranero.android.browsecommons.compose.pricecomponent

import java.util.Locale

import unnamed.ContainerValues
import unnamed.formatPriceForLocale

internal sealed class PriceViewProps(
    open val price: Double,
    open val locale: Locale
) {
    data class ContainerUnitViewProps(
        override val price: Double,
        override val locale: Locale,
        val containerValues: ContainerValues
    ): PriceViewProps(price, locale) {
        /**
         * Divides before formatting: price 10.00 with quantity 5 formats as 2.00, and quantity 0
         * yields Double Infinity.
         */
        fun formatPricePerUnit() = (price / containerValues.quantity).formatPriceForLocale(locale = locale)
    }

    data class UOMViewProps(
        override val price: Double,
        override val locale: Locale,
        val uomValue: String?
    ): PriceViewProps(price, locale) {
        /**
         * With uomValue "kg" and price 10.00 the result is the formatted price followed by "/kg";
         * with null it is only the formatted price.
         */
        fun formatPriceWithUom() = uomValue?.let { price.formatPriceForLocale(locale = locale) + "/" + it } ?: price.formatPriceForLocale(locale = locale)
    }
}
