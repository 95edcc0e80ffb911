/*
 * Models a product's price shapes as a sealed hierarchy so callers branch over a closed set of
 * cases. Each case formats its numbers for its locale through formatPrice, which gives empty text
 * for a missing value; PerUOM and PerContainerUnit reduce to SimplePrice.
 */
package com.dranero.android.browsecommons.shared_components

import com.dranero.android.shopexcommons.components.PricePerUnit.ContainerUnit
import com.dranero.android.shopexcommons.components.PricePerUnit.UOM as UomPrice
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.android.browsecommons.R
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.BaseProps
import unnamed.StringUtils

sealed class Price(
    open val price: Double,
    open val discountPrice: Double? = null,
    open val locale: Locale,
    open val isSteppedDiscount: Boolean = false,
) : BaseProps() {

    data class SimplePrice(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val locale: Locale,
        override val isSteppedDiscount: Boolean = false,
        val absoluteNumberEnabled: Boolean = false
    ) : Price(price, discountPrice, locale, isSteppedDiscount) {

        /**
         * True only for a discount below price: price 5.0 with discount 4.5 gives true, while a
         * discount of 5.0 or null gives false.
         */
        fun isDiscounted(): Boolean = discountPrice?.let { it < this.price } ?: false

        /**
         * Gives price whenever any discountPrice is set, even one not below it, and null
         * otherwise.
         */
        fun getRegularPriceIfDiscounted(): Double? = discountPrice?.let { this.price }

        fun getFormattedRegularPriceIfDiscounted(): String =
            formatPrice(this.getRegularPriceIfDiscounted(), locale)

        /**
         * Falls back to price when discountPrice is null, so formatPrice never gets a null value
         * here.
         */
        fun getFormattedDiscountPrice(): String =
            formatPrice(this.discountPrice ?: this.price, locale)

        // Resource chosen depending on whether the price is discounted
        fun getPriceColor(): Int = if (this.isDiscounted()) R.color.priceDiscounted else R.color.priceRegular

        /**
         * True only for a real discount (see isDiscounted), and only when neither
         * isSteppedDiscount nor absoluteNumberEnabled is set.
         */
        fun getIsDiscountVisible(): Boolean =
            isDiscounted() && getFormattedRegularPriceIfDiscounted().isNotEmpty() && !this.isSteppedDiscount && !this.absoluteNumberEnabled
    }

    data class PerUOM(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val locale: Locale,
        override val isSteppedDiscount: Boolean = false,
        val uom: UomPrice
    ) : Price(price, discountPrice, locale, isSteppedDiscount) {

        fun toSimplePrice(): SimplePrice = SimplePrice(price, discountPrice, locale, isSteppedDiscount)
    }

    data class PerContainerUnit(
        override val price: Double,
        override val discountPrice: Double? = null,
        override val locale: Locale,
        override val isSteppedDiscount: Boolean = false,
        val containerUnit: ContainerUnit
    ) : Price(price, discountPrice, locale, isSteppedDiscount) {

        fun toSimplePrice(): SimplePrice = SimplePrice(price, discountPrice, locale, isSteppedDiscount)
    }

    /**
     * The base price is 0.0 with no discount; the range lives only in lowestPrice and
     * highestPrice.
     */
    data class DiscountRanges(
        val lowestPrice: Double,
        val highestPrice: Double,
        override val locale: Locale
    ) : Price(0.0, locale = locale, isSteppedDiscount = false) {

        /**
         * Placed after formatLowestPrice(), the two strings read as the lowest price, a spaced
         * dash, then the highest price.
         */
        fun formatPriceRange2(): String = " - " + formatPrice(highestPrice, locale)

        fun formatLowestPrice(): String = formatPrice(this.lowestPrice, locale)
    }

    /**
     * promotionalPrice is passed up as the base discountPrice, and the base isSteppedDiscount is
     * always false here.
     */
    data class PostOffPrice(
        override val price: Double,
        val promotionalPrice: Double? = null,
        override val locale: Locale,
        val orderBy: String? = null,
        val arrowIcon: Int = R.drawable.default_arrow_icon,
        val uom: UomPrice? = null
    ) : Price(price, promotionalPrice, locale, false) {

        val effectivePrice: Double
            get() = promotionalPrice ?: price

        /**
         * Price 10.0 with promotionalPrice 8.0 gives true; with no promotionalPrice,
         * effectivePrice equals price and the result is false.
         */
        fun isDiscounted(): Boolean = effectivePrice < price

        fun isDiscountedNotStepped(): Boolean =
            this.isDiscounted() && !this.isSteppedDiscount

        /**
         * False for a null orderBy and for one that StringUtils.isBlank treats as blank.
         */
        fun hasOrderBy(): Boolean = orderBy?.let { !StringUtils.isBlank(it) } ?: false

        fun getFormattedPromotionalPrice(): String = formatPrice(this.effectivePrice, locale)

        fun getFormattedPrice(): String = formatPrice(price, locale)

        fun getFormattedOrderBy(): String? = orderBy?.let { formatDate(it) }

        // Resource chosen depending on whether the price is discounted
        fun getPriceColor(): Int = if (this.isDiscounted()) R.color.priceDiscounted else R.color.priceRegular

        // Converts a "yyyy-MM-dd" date into "MM/dd"
        fun formatDate(date: String): String? {
            val inputFormatter = SimpleDateFormat("yyyy-MM-dd", this.locale)
            // SimpleDateFormat.parse throws ParseException on unreadable text, so a malformed
            // orderBy fails here instead of returning null.
            val date = inputFormatter.parse(date)
            val outputFormatter = SimpleDateFormat("MM/dd", this.locale)
            return date?.let { d -> outputFormatter.format(d) }
        }
    }
}

/**
 * A price as the locale writes money; no price gives an empty text.
 */
private fun formatPrice(value: Double?, locale: Locale): String = value?.let { locale.formatCurrency(it) }.orEmpty()
