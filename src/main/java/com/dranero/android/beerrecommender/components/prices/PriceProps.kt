/*
 * Models the price data handed to a price component as a closed set of two variants that share one
 * set of fields. Each variant redeclares the shared fields as overrides and passes them on to the
 * base constructor, so callers can read them through PriceProps without knowing which variant they
 * hold.
 */
package com.dranero.android.beerrecommender.components.prices

import com.dranero.android.beerrecommender.components.adapters.Props
import java.util.Locale
import unnamed.ItemQuantity

/**
 * Sealed, so a when over PriceProps that checks Sellable and SimplePrice needs no else branch.
 * Nullable fields default to null and flags default to false.
 */
sealed class PriceProps(
    open val price: Double,
    open val discountPrice: Double? = null,
    open val orderBy: String? = null,
    open val locale: Locale,
    open val isPostOffPrice: Boolean = false,
    open val isSteppedDiscount: Boolean = false,
    open val isPriceOnlyWithUnit: Boolean = false,
    open val priceRangeDisplay: String? = null,
    open val pricePerUnit: Double? = null,
    open val hidePrice: Boolean = false
) : Props() {

    /**
     * The only variant with sellableValues and a settable pricePerUnit. As a data class, its
     * equality and copy cover every constructor value, sellableValues included.
     */
    data class Sellable(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val orderBy: String? = null,
        override val locale: Locale,
        override val isPostOffPrice: Boolean = false,
        override val isSteppedDiscount: Boolean = false,
        val sellableValues: ItemQuantity,
        override val isPriceOnlyWithUnit: Boolean = false,
        override val priceRangeDisplay: String? = null,
        override val pricePerUnit: Double? = null,
        override val hidePrice: Boolean = false,
    ) : PriceProps(
        price = price,
        discountPrice = discountPrice,
        orderBy = orderBy,
        locale = locale,
        isPostOffPrice = isPostOffPrice,
        isSteppedDiscount = isSteppedDiscount,
        isPriceOnlyWithUnit = isPriceOnlyWithUnit,
        priceRangeDisplay = priceRangeDisplay,
        pricePerUnit = pricePerUnit,
        hidePrice = hidePrice
    )

    /**
     * Takes no pricePerUnit, so reading pricePerUnit here always returns the base default null.
     * That field is also left out of this class's equals, hashCode and copy.
     */
    data class SimplePrice(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val orderBy: String? = null,
        override val locale: Locale,
        override val isPostOffPrice: Boolean = false,
        override val isSteppedDiscount: Boolean = false,
        override val isPriceOnlyWithUnit: Boolean = false,
        override val priceRangeDisplay: String? = null,
        override val hidePrice: Boolean = false
    ) : PriceProps(
        price = price,
        discountPrice = discountPrice,
        orderBy = orderBy,
        locale = locale,
        isPostOffPrice = isPostOffPrice,
        isSteppedDiscount = isSteppedDiscount,
        isPriceOnlyWithUnit = isPriceOnlyWithUnit,
        priceRangeDisplay = priceRangeDisplay,
        hidePrice = hidePrice
    )

}
