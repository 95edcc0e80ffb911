/*
 * Carries a price and a locale for the two per-sellable display shapes, and derives each shape's
 * text lazily from them. The sealed parent lets PricePerSellable switch over the variants.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.sellable

import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PricePerSellableContainerValues
import com.dranero.android.beesdsm.beescustomerdsm.extensions.toCurrencyString

import java.util.Locale

sealed class PricePerSellableProps(
    open val price: Double,
    open val locale: Locale,
) {

    data class UOMSellableProps(
        override val price: Double,
        override val locale: Locale,
        val uomValue: String?,
    ) : PricePerSellableProps(
        price = price,
        locale = locale,
    ) {
        /**
         * Recomputed on every read. For example, price 2.5 with uomValue "box" gives the locale's
         * currency string for 2.5 plus "/box".
         */
        val formattedPricePerUOM: String
            get() = if (uomValue != null) {
                "${price.toCurrencyString(locale)}/$uomValue"
            } else {
                // A null uomValue leaves just the currency string, with no slash.
                price.toCurrencyString(locale)
            }
    }

    data class ContainerUnitPropsSellable(
        override val price: Double,
        override val locale: Locale,
        val containerValues: PricePerSellableContainerValues
    ) : PricePerSellableProps(
        price = price,
        locale = locale,
    ) {
        /**
         * Divides the total price by getCountsFactors before formatting it in the given locale,
         * recomputed on every read.
         */
        val currentPricePerUnitCount: String
            get() = (price / containerValues.getCountsFactors()).toCurrencyString(locale)
    }
}
